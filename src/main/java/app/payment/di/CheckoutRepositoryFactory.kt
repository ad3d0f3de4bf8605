package app.payment.di

import Xa.q_2
import checkoutclients.CheckoutClientsProvider
import com.braintreepayments.api.s_2
import app.storage3.LocalStorageHolder

object CheckoutRepositoryFactory: Function2<xu.a_2, uu.a_2, Any?> {
    override fun invoke(scope: xu.a_2, parametersHolder: uu.a_2): Any {
        // Arguments are positional: the s_2 instance first, then LocalStorageHolder, in
        // CheckoutClientsProvider's constructor order.
        return q_2.b(
            CheckoutClientsProvider(
                scope.a(null, s_2::class, null),
                scope.a(null, LocalStorageHolder::class, null)
            )
        )
    }
}
