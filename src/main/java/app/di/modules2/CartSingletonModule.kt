package app.di.modules2

import app.plan.remote.PlanApi
import prinenix.PrineNixTracker
import app.tracking9.EventTracker
import apierror.ErrorMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * PrineNixTracker is built from the event tracker, plan API and error mapper.
 */
val CartSingletonModule : (Scope, ParametersHolder) -> PrineNixTracker = { scope, _ ->
    PrineNixTracker(
        tracker = scope.get(EventTracker::class, null, null),
        repository = scope.get(PlanApi::class, null, null),
        errorParser = scope.get(ErrorMapper::class, null, null)
    )
}
