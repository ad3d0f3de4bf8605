/*
 * Creates a PlanTypeMapper with no dependencies; the payment module registers it as a singleton
 * under that type.
 */
package app.payment.di

import app.payment.analytics.PlanTypeMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PaymentMethodStoreDefinition {
    operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): PlanTypeMapper = 
        PlanTypeMapper()
}
