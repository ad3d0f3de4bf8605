/*
 * Koin definition function that builds YourPurchaseViewModel from six collaborators pulled from
 * the scope: the plan, payment setup and gateway use cases, the checkout dependencies, and the
 * renderable and used-payment-method mappers.
 */
package app.payment.di

import checkout.CheckoutDependencies
import app.payment3.PaymentRenderableMapper
import app.payment3.UsedPaymentMethodsMapper
import usecases.PaymentGatewayUseCases
import usecases.PaymentSetupUseCase
import usecases.SubscriptionPlanUseCase
import app.plus.checkout.YourPurchaseViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CouponViewModelFactory: Function2<Scope, ParametersHolder, YourPurchaseViewModel?> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): YourPurchaseViewModel {
        // Arguments are positional, so their order must match the view model constructor. A
        // missing definition for any of the six types makes the Koin lookup throw before the view
        // model is created.
        return YourPurchaseViewModel(
            scope.get(SubscriptionPlanUseCase::class, null, null),
            scope.get(PaymentSetupUseCase::class, null, null),
            scope.get(PaymentGatewayUseCases::class, null, null),
            scope.get(CheckoutDependencies::class, null, null),
            scope.get(PaymentRenderableMapper::class, null, null),
            scope.get(UsedPaymentMethodsMapper::class, null, null)
        )
    }
}
