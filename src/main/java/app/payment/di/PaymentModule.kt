package app.payment.di

import org.koin.core.qualifier.Qualifier

/** The payment module's qualifiers, under the names the payment definitions read them by. */
object PaymentModule {
    val checkoutMethodHandlersQualifier: Qualifier get() = PaymentQualifiers.CHECKOUT_METHOD_HANDLERS_QUALIFIER
    val paymentCheckoutClientsQualifier: Qualifier get() = PaymentQualifiers.BRAINTREE_CHECKOUT_CLIENTS_QUALIFIER
    val paymentGatewayServiceQualifier: Qualifier get() = PaymentQualifiers.PAYMENT_GATEWAY_SERVICE_QUALIFIER
}
