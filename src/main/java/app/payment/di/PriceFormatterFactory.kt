/*
 * Koin definition function that creates a PaymentGatewayRenderableMapper. Its only constructor
 * argument is the scope's unqualified ResourceProvider, looked up on each invocation.
 */
package app.payment.di

import app.payment3.PaymentGatewayRenderableMapper
import app.resources.ResourceProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PriceFormatterFactory: Function2<Scope, ParametersHolder, PaymentGatewayRenderableMapper?> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PaymentGatewayRenderableMapper {
        return PaymentGatewayRenderableMapper(scope.get(ResourceProvider::class, null, null))
    }
}
