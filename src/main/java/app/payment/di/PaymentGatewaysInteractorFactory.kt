/*
 * Koin definition function, visible only inside its module, that builds
 * PaymentGatewayRepositoryImpl. Its inputs are a gateway service and six mappers or handler lists,
 * all taken from the scope.
 */
package app.payment.di

import app.cards.CardMethodHandlerList
import payment.gateway.PaymentGatewayRepositoryImpl
import app.mapping.CardPaymentMapper
import app.mapping.PaymentMethodMapper
import app.mapping.ProviderMediumMapper
import org.dalririx.plus.subscription.payment.data.service.PaymentGatewaysService
import payment.mapper.MediumTypeMapper
import payment.mapper.ProviderTypeMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PaymentGatewaysInteractorFactory: Function2<Scope, ParametersHolder, PaymentGatewayRepositoryImpl?> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PaymentGatewayRepositoryImpl {
        // Only the service lookup carries a qualifier,
        // PaymentModule.paymentGatewayServiceQualifier, and it must match the one the service is
        // registered under. The other six arguments use unqualified definitions and follow the
        // constructor's positional order.
        return PaymentGatewayRepositoryImpl(
            scope.get(PaymentGatewaysService::class, PaymentModule.paymentGatewayServiceQualifier, null),
            scope.get(CardMethodHandlerList::class, null, null),
            scope.get(ProviderMediumMapper::class, null, null),
            scope.get(PaymentMethodMapper::class, null, null),
            scope.get(MediumTypeMapper::class, null, null),
            scope.get(ProviderTypeMapper::class, null, null),
            scope.get(CardPaymentMapper::class, null, null)
        )
    }
}
