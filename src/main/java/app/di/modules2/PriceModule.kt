package app.di.modules2

import I5.f_2
import app.player.settings.VideoResolutionHelper
import uu.ParametersHolder
import xu.Scope

/**
 * VideoResolutionHelper depends only on the scope's f_2.
 */
val PriceModule : (Scope, ParametersHolder) -> VideoResolutionHelper = { scope, _ ->
    VideoResolutionHelper(
        scope.a(null, f_2::class, null)
    )
}
