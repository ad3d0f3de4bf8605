package app.payment.di

import app.checkout.CheckoutDispatcher

object PaymentMethodsMapperFactory: Function2<xu.a_2, uu.a_2, CheckoutDispatcher?> {
    override fun invoke(scope: xu.a_2, parametersHolder: uu.a_2): CheckoutDispatcher {
        // List::class carries no element type, so only the qualifier decides which list of
        // handlers is requested.
        return CheckoutDispatcher(scope.a(null, List::class, PaymentModule.checkoutMethodHandlersQualifier))
    }
}
