package app.payment.di

import app.cards.CardMethodHandlerList
import payment.gateway.PaymentGatewayRepositoryImpl
import app.mapping.CardPaymentMapper
import app.mapping.PaymentMethodMapper
import app.mapping.ProviderMediumMapper
import org.dalririx.plus.subscription.payment.data.service.PaymentGatewaysService
import payment.mapper.MediumTypeMapper
import payment.mapper.ProviderTypeMapper

object PaymentGatewaysInteractorFactory: Function2<xu.a_2, uu.a_2, PaymentGatewayRepositoryImpl?> {
    override fun invoke(scope: xu.a_2, parametersHolder: uu.a_2): PaymentGatewayRepositoryImpl {
        // Arguments are positional, so their order must follow PaymentGatewayRepositoryImpl's
        // constructor. Only the service lookup is qualified. ProviderMediumMapper and
        // PaymentMethodMapper are the types built by PlansRepositoryFactory and
        // PlansDataSourceFactory.
        return PaymentGatewayRepositoryImpl(
            scope.a(null, PaymentGatewaysService::class, PaymentModule.paymentGatewayServiceQualifier),
            scope.a(null, CardMethodHandlerList::class, null),
            scope.a(null, ProviderMediumMapper::class, null),
            scope.a(null, PaymentMethodMapper::class, null),
            scope.a(null, MediumTypeMapper::class, null),
            scope.a(null, ProviderTypeMapper::class, null),
            scope.a(null, CardPaymentMapper::class, null)
        )
    }
}
