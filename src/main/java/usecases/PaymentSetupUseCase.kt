package usecases

import apierror.ErrorMapper
import app.callbacks.CallbackDispatcher
import app.payment2.PaymentMethod
import domain.user.UserRepository
import io.reactivex.rxjava3.core.Single
import payment.PaymentService
import payments.UsedPaymentMethodsUseCase

/**
 * Groups payment, user and error dependencies, and loads the user's saved payment methods.
 */
class PaymentSetupUseCase(
        val paymentGatewaysRepository: PaymentService,
        val userRepository: UserRepository,
        val errorParser: ErrorMapper
) {

    /** The signed-in user's saved payment methods: CallbackDispatcher kind 6 asks the payment service for the user's. */
    @Suppress("UNCHECKED_CAST")
    fun getPaymentMethods(): Single<List<PaymentMethod>> = userRepository.getUser().flatMap { user ->
        CallbackDispatcher(UsedPaymentMethodsUseCase(paymentGatewaysRepository::getUsedPaymentMethods), 6).apply(user) as Single<List<PaymentMethod>>
    }
}
