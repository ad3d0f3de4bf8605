/*
 * Creates PlanTypeMapper with no arguments and no scope lookups, so it is the only definition here
 * that depends on no other registration. PurchaseEventFactory consumes it.
 */
package app.di17

import app.payment.analytics.PlanTypeMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ResourceProviderDefinition private constructor() : Function2<Scope, ParametersHolder, PlanTypeMapper> {
    override fun invoke(scope: Scope, params: ParametersHolder): PlanTypeMapper = PlanTypeMapper()
    companion object {
        val Instance: ResourceProviderDefinition = ResourceProviderDefinition()
    }
}
