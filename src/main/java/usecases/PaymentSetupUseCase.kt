package usecases

import apierror.ErrorMapper
import domain.user.UserRepository
import payment.PaymentService

/**
 * Groups payment, user and error dependencies; defines no operations itself.
 */
class PaymentSetupUseCase(
        val paymentGatewaysRepository: PaymentService,
        val userRepository: UserRepository,
        val errorParser: ErrorMapper
)
