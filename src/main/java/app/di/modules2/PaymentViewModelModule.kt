package app.di.modules2

import app.credits.player.PlayerStateProvider
import app.obmevex.mapper.ObmeVexInfoUseCase
import app.timing.Timing
import app.timing.BingeInfoMapper
import tracking.ObmeVexTracker
import app.logging2.Logger2
import app.obmevex.ObmeVexViewModel
import uu.ParametersHolder
import xu.Scope

/**
 * Builds ObmeVexViewModel; all six dependencies come from the scope and none from the
 * parameters.
 */
val PaymentViewModelModule : (Scope, ParametersHolder) -> ObmeVexViewModel = { scope, parameters ->
    ObmeVexViewModel(
        playerStateProvider = scope.a(null, PlayerStateProvider::class, null),
        infoUseCase = scope.a(null, ObmeVexInfoUseCase::class, null),
        timing = scope.a(null, Timing::class, null),
        timeMapper = scope.a(null, BingeInfoMapper::class, null),
        tracker = scope.a(null, ObmeVexTracker::class, null),
        logger = scope.a(null, Logger2::class, null)
    )
}
