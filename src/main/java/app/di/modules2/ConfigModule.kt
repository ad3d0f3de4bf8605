package app.di.modules2

import Q4.n_2
import app.player.settings.SpeedHelper
import uu.ParametersHolder
import xu.Scope

/**
 * SpeedHelper receives the scope's n_2 binding as its player.
 */
val ConfigModule : (Scope, ParametersHolder) -> SpeedHelper = { scope, _ ->
    SpeedHelper(
        player = scope.a(null, n_2::class, null)
    )
}
