package settings

/** Crashlytics' settings source, under the name the merged background-initialization branch uses. */
typealias SettingsProvider = com.google.firebase.crashlytics.internal.settings.SettingsProvider
