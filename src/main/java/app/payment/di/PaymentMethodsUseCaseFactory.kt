package app.payment.di

import Xa.q_2
import app.checkout2.CheckoutClientGroup
import com.braintreepayments.api.s_2

/**
 * Builds the same CheckoutClientGroup as PaymentMethodsRepositoryFactory, but returns the q_2.b
 * result typed as Any.
 */
object PaymentMethodsUseCaseFactory: Function2<xu.a_2, uu.a_2, Any?> {
    override fun invoke(scope: xu.a_2, parametersHolder: uu.a_2): Any {
        return q_2.b(
            CheckoutClientGroup(
                baseClient = scope.a(null, s_2::class, null),
                checkoutClients = scope.a(null, List::class, PaymentModule.paymentCheckoutClientsQualifier)
            )
        )
    }
}
