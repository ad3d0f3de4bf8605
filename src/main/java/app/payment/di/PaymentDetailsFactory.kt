package app.payment.di

import apierror.ErrorMapper
import payment.PaymentService
import usecases.PaymentGatewayUseCases

object PaymentDetailsFactory: Function2<xu.a_2, uu.a_2, PaymentGatewayUseCases?> {
    override fun invoke(scope: xu.a_2, parametersHolder: uu.a_2): PaymentGatewayUseCases {
        // CouponViewModelFactory requests the PaymentGatewayUseCases type built here; arguments
        // are positional.
        return PaymentGatewayUseCases(
            scope.a(null, PaymentService::class, null),
            scope.a(null, ErrorMapper::class, null)
        )
    }
}
