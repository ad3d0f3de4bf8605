package app.di.modules2

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import app.player.settings.VideoResolutionHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * VideoResolutionHelper depends only on the scope's DefaultTrackSelector.
 */
val PriceModule : (Scope, ParametersHolder) -> VideoResolutionHelper = { scope, _ ->
    VideoResolutionHelper(
        scope.get(DefaultTrackSelector::class, null, null)
    )
}
