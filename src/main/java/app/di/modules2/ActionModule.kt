package app.di.modules2

import I5.f_2
import app.locale.LocaleProvider
import app.player.settings.AudioTrackHelper
import storage.StorageConfig
import uu.ParametersHolder
import xu.Scope

/**
 * AudioTrackHelper gets f_2, StorageConfig and LocaleProvider from the scope.
 */
val ActionModule : (Scope, ParametersHolder) -> AudioTrackHelper = { scope, parameters ->
    AudioTrackHelper(
        scope.a(null, f_2::class, null),
        scope.a(null, StorageConfig::class, null),
        localeProvider = scope.a(null, LocaleProvider::class, null)
    )
}
