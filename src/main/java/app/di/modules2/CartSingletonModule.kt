package app.di.modules2

import app.plan.remote.PlanApi
import prinenix.PrineNixTracker
import app.tracking9.EventTracker
import apierror.ErrorMapper
import uu.ParametersHolder
import xu.Scope

/**
 * PrineNixTracker is built from the event tracker, plan API and error mapper.
 */
val CartSingletonModule : (Scope, ParametersHolder) -> PrineNixTracker = { scope, _ ->
    PrineNixTracker(
        eventTracker = scope.a(null, EventTracker::class, null),
        planApi = scope.a(null, PlanApi::class, null),
        errorMapper = scope.a(null, ErrorMapper::class, null)
    )
}
