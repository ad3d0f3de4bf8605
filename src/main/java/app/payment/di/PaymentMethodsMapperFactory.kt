/*
 * Koin definition function that builds a CheckoutDispatcher from the List registered under
 * PaymentModule.checkoutMethodHandlersQualifier. The lookup fails if that qualified list is not
 * defined.
 */
package app.payment.di

import app.checkout.CheckoutDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PaymentMethodsMapperFactory: Function2<Scope, ParametersHolder, CheckoutDispatcher?> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CheckoutDispatcher {
        return CheckoutDispatcher(scope.get(List::class, PaymentModule.checkoutMethodHandlersQualifier, null))
    }
}
