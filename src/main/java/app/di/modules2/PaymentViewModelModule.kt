package app.di.modules2

import app.credits.player.PlayerStateProvider
import app.obmevex.mapper.ObmeVexInfoUseCase
import app.timing.Timing
import app.timing.BingeInfoMapper
import tracking.ObmeVexTracker
import app.logging2.Logger2
import app.obmevex.ObmeVexViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds ObmeVexViewModel; all six dependencies come from the scope and none from the
 * parameters.
 */
internal val PaymentViewModelModule : (Scope, ParametersHolder) -> ObmeVexViewModel = { scope, parameters ->
    ObmeVexViewModel(
        videoProgressChanges = scope.get(PlayerStateProvider::class, null, null),
        getObmeVexInfo = scope.get(ObmeVexInfoUseCase::class, null, null),
        obmeVexProgressToProgressPercentMapper = scope.get(Timing::class, null, null),
        obmeVexInfoToMainViewStateMapper = scope.get(BingeInfoMapper::class, null, null),
        tracker = scope.get(ObmeVexTracker::class, null, null),
        logger = scope.get(Logger2::class, null, null)
    )
}
