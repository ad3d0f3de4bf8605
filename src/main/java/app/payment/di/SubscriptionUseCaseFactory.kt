/*
 * Koin definition function that constructs PaymentSetupUseCase from the scope's PaymentService,
 * UserRepository and ErrorMapper, passed positionally in that order. A missing definition for any
 * of them makes the lookup throw.
 */
package app.payment.di

import apierror.ErrorMapper
import payment.PaymentService
import usecases.PaymentSetupUseCase
import domain.user.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SubscriptionUseCaseFactory: Function2<Scope, ParametersHolder, PaymentSetupUseCase?> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PaymentSetupUseCase {
        return PaymentSetupUseCase(
            scope.get(PaymentService::class, null, null),
            scope.get(UserRepository::class, null, null),
            scope.get(ErrorMapper::class, null, null)
        )
    }
}
