package app.core

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.google.firebase.crashlytics.internal.settings.SettingsProvider

/** Crashlytics' core, under the name the merged background-initialization branch uses. */
typealias CoreInitializer = CrashlyticsCore

/** Starts the core's background initialization with the given settings. */
fun CrashlyticsCore.initialize(settings: SettingsProvider) {
    doBackgroundInitializationAsync(settings)
}
