/*
 * Koin definition function that resolves a BraintreeClient and a LocalStorageHolder from the scope
 * and passes them to a new CheckoutClientsProvider, the imported SearchBinding alias. It returns a
 * one-element read-only list holding that provider.
 */
package app.payment.di

import kotlin.collections.listOf
import app.checkout2.SearchBinding as CheckoutClientsProvider
import com.braintreepayments.api.BraintreeClient
import app.storage3.LocalStorageHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CheckoutRepositoryFactory: Function2<Scope, ParametersHolder, Any?> {
    /**
     * The declared result is Any, so a consumer resolving it must cast to List to reach the
     * provider. Both lookups are unqualified.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        // Arguments are positional: the BraintreeClient instance first, then LocalStorageHolder, in
        // CheckoutClientsProvider's constructor order.
        return listOf(
            CheckoutClientsProvider(
                scope.get(BraintreeClient::class, null, null),
                scope.get(LocalStorageHolder::class, null, null)
            )
        )
    }
}
