package app.di.modules2

import app.credits.player.PlayerStateHolder
import com.google.android.exoplayer2.ExoPlayer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * PlayerStateHolder receives the scope's ExoPlayer binding as its player.
 */
val SessionModule : (Scope, ParametersHolder) -> PlayerStateHolder = { scope, _ ->
    PlayerStateHolder(
        player = scope.get(ExoPlayer::class, null, null)
    )
}
