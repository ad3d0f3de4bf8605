package app.di.modules2

import app.credits.player.PlayerStateHolder
import Q4.n_2
import uu.ParametersHolder
import xu.Scope

/**
 * PlayerStateHolder receives the scope's n_2 binding as its player.
 */
val SessionModule : (Scope, ParametersHolder) -> PlayerStateHolder = { scope, _ ->
    PlayerStateHolder(
        player = scope.a(null, n_2::class, null)
    )
}
