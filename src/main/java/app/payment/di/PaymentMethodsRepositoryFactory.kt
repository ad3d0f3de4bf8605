/*
 * Koin definition function that builds a CheckoutClientGroup from the scope's BraintreeClient and
 * the List registered under PaymentModule.paymentCheckoutClientsQualifier.
 */
package app.payment.di

import app.checkout2.CheckoutClientGroup
import com.braintreepayments.api.BraintreeClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PaymentMethodsRepositoryFactory: Function2<Scope, ParametersHolder, CheckoutClientGroup?> {
    /**
     * The clients list is resolved by the raw List class, so only its qualifier separates it from
     * other List definitions in the scope.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CheckoutClientGroup {
        // Unlike PaymentMethodsUseCaseFactory, this returns the group itself, typed, with no listOf
        // wrapping.
        return CheckoutClientGroup(
            braintreeClient = scope.get(BraintreeClient::class, null, null),
            clients = scope.get(List::class, PaymentModule.paymentCheckoutClientsQualifier, null)
        )
    }
}
