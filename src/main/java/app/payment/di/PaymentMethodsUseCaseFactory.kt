/*
 * Koin definition function that returns a one-element read-only list wrapping a new
 * CheckoutClientGroup. The group is built from the scope's BraintreeClient and the list under
 * paymentCheckoutClientsQualifier.
 */
package app.payment.di

import kotlin.collections.listOf
import app.checkout2.CheckoutClientGroup
import com.braintreepayments.api.BraintreeClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the same CheckoutClientGroup as PaymentMethodsRepositoryFactory, but returns the listOf
 * result typed as Any.
 */
object PaymentMethodsUseCaseFactory: Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        // Because the result is typed Any, a consumer must cast to List to reach the group. This
        // group and the one PaymentMethodsRepositoryFactory builds are separate instances, each
        // constructed per call.
        return listOf(
            CheckoutClientGroup(
                braintreeClient = scope.get(BraintreeClient::class, null, null),
                clients = scope.get(List::class, PaymentModule.paymentCheckoutClientsQualifier, null)
            )
        )
    }
}
