package app.payment.di

import apierror.ErrorMapper
import payment.PaymentService
import usecases.PaymentSetupUseCase
import domain.user.UserRepository

object SubscriptionUseCaseFactory: Function2<xu.a_2, uu.a_2, PaymentSetupUseCase?> {
    override fun invoke(scope: xu.a_2, parametersHolder: uu.a_2): PaymentSetupUseCase {
        // Asks for the same PaymentService and ErrorMapper types as PaymentDetailsFactory, plus
        // UserRepository, passed positionally.
        return PaymentSetupUseCase(
            scope.a(null, PaymentService::class, null),
            scope.a(null, UserRepository::class, null),
            scope.a(null, ErrorMapper::class, null)
        )
    }
}
