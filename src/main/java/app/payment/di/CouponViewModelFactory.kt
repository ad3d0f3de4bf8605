package app.payment.di

import checkout.CheckoutDependencies
import app.payment3.PaymentRenderableMapper
import app.payment3.UsedPaymentMethodsMapper
import usecases.PaymentGatewayUseCases
import usecases.PaymentSetupUseCase
import usecases.SubscriptionPlanUseCase
import app.plus.checkout.YourPurchaseViewModel

object CouponViewModelFactory: Function2<xu.a_2, uu.a_2, YourPurchaseViewModel?> {
    override fun invoke(scope: xu.a_2, parametersHolder: uu.a_2): YourPurchaseViewModel {
        // Six positional arguments in YourPurchaseViewModel's constructor order. Every type except
        // CheckoutDependencies is built by another factory in this package.
        return YourPurchaseViewModel(
            scope.a(null, SubscriptionPlanUseCase::class, null),
            scope.a(null, PaymentSetupUseCase::class, null),
            scope.a(null, PaymentGatewayUseCases::class, null),
            scope.a(null, CheckoutDependencies::class, null),
            scope.a(null, PaymentRenderableMapper::class, null),
            scope.a(null, UsedPaymentMethodsMapper::class, null)
        )
    }
}
