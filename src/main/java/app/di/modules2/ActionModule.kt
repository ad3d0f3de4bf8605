package app.di.modules2

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import app.locale.LocaleProvider
import app.player.settings.AudioTrackHelper
import storage.StorageConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * AudioTrackHelper gets DefaultTrackSelector, StorageConfig and LocaleProvider from the scope.
 */
val ActionModule : (Scope, ParametersHolder) -> AudioTrackHelper = { scope, parameters ->
    AudioTrackHelper(
        scope.get(DefaultTrackSelector::class, null, null),
        scope.get(StorageConfig::class, null, null),
        locale = scope.get(LocaleProvider::class, null, null)
    )
}
