package app.di.modules2

import com.google.android.exoplayer2.ExoPlayer
import app.player.settings.SpeedHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * SpeedHelper receives the scope's ExoPlayer binding as its player.
 */
val ConfigModule : (Scope, ParametersHolder) -> SpeedHelper = { scope, _ ->
    SpeedHelper(
        exoPlayer = scope.get(ExoPlayer::class, null, null)
    )
}
