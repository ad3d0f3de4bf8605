package app.payment.di

import app.checkout2.CheckoutClientGroup
import com.braintreepayments.api.s_2

object PaymentMethodsRepositoryFactory: Function2<xu.a_2, uu.a_2, CheckoutClientGroup?> {
    override fun invoke(scope: xu.a_2, parametersHolder: uu.a_2): CheckoutClientGroup {
        // Unlike PaymentMethodsUseCaseFactory, this returns the group itself, typed, with no q_2.b
        // wrapping.
        return CheckoutClientGroup(
            baseClient = scope.a(null, s_2::class, null),
            checkoutClients = scope.a(null, List::class, PaymentModule.paymentCheckoutClientsQualifier)
        )
    }
}
