/*
 * Creates the PurchaseEventFactory singleton from an EventTracker and the PlanTypeMapper
 * singleton, both resolved from the scope. Koin's scope.get throws if either type has no
 * definition.
 */
package app.di17

import analytics5.PurchaseEventFactory
import app.payment.analytics.PlanTypeMapper
import app.tracking9.EventTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ControllerDefinition private constructor() : Function2<Scope, ParametersHolder, PurchaseEventFactory> {
    override fun invoke(scope: Scope, params: ParametersHolder): PurchaseEventFactory {
        return PurchaseEventFactory(
            scope.get(EventTracker::class, null, null),
            scope.get(PlanTypeMapper::class, null, null)
        )
    }
    companion object {
        val Instance: ControllerDefinition = ControllerDefinition()
    }
}
