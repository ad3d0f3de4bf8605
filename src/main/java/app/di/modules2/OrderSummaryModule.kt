package app.di.modules2

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import storage.StorageSettings
import app.player.settings.SubtitleHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * SubtitleHelper gets the scope's DefaultTrackSelector and StorageSettings.
 */
val OrderSummaryModule : (Scope, ParametersHolder) -> SubtitleHelper = { scope, parameters ->
    SubtitleHelper(
        scope.get(DefaultTrackSelector::class, null, null),
        scope.get(StorageSettings::class, null, null)
    )
}
