/*
 * Creates a PlanCompanion with no dependencies, which the payment module registers as a singleton
 * of that type.
 */
package app.payment.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PaymentSessionDefinition {
    operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): app.payment.analytics.PlanCompanion =
        app.payment.analytics.PlanCompanion()
}
