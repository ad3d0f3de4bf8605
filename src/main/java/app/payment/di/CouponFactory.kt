/*
 * Koin definition function that assembles a PaymentRenderableMapper from three mappers resolved
 * out of the scope: plan price, used payment methods and payment gateway.
 */
package app.payment.di

import app.payment3.PaymentGatewayRenderableMapper
import app.payment3.PaymentRenderableMapper
import app.payment3.PlanPriceRenderableMapper
import app.payment3.UsedPaymentMethodsToRenderableMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CouponFactory: Function2<Scope, ParametersHolder, PaymentRenderableMapper?> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PaymentRenderableMapper {
        // The three lookups are positional and must follow PaymentRenderableMapper's constructor
        // order. None has a qualifier, so the unqualified definition of each type is taken.
        return PaymentRenderableMapper(
            scope.get(PlanPriceRenderableMapper::class, null, null),
            scope.get(UsedPaymentMethodsToRenderableMapper::class, null, null),
            scope.get(PaymentGatewayRenderableMapper::class, null, null)
        )
    }
}
