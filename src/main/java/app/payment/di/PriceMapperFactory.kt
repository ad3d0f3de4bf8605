/*
 * Koin definition function that returns a new UsedPaymentMethodsToRenderableMapper from its
 * no-argument constructor on each invocation, with no lookups in the scope.
 */
package app.payment.di

import app.payment3.UsedPaymentMethodsToRenderableMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PriceMapperFactory: Function2<Scope, ParametersHolder, UsedPaymentMethodsToRenderableMapper?> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): UsedPaymentMethodsToRenderableMapper {
        return UsedPaymentMethodsToRenderableMapper()
    }
}
