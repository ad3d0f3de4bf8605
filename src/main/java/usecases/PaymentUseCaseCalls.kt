package usecases

import apierror.ErrorMapper
import payment.PaymentService

/** The gateways' service, under the name the purchase screen reads it by. */
val PaymentGatewayUseCases.repository: PaymentService get() = paymentGatewaysRepository

/** The error mapper, under the name the purchase screen reads it by. */
val PaymentGatewayUseCases.errorHandler: ErrorMapper get() = errorParser

/** The use case itself, which loads the user's saved payment methods, under the name the purchase screen reads it by. */
val PaymentSetupUseCase.repository: PaymentSetupUseCase get() = this

/** The error mapper, under the name the purchase screen reads it by. */
val PaymentSetupUseCase.errorHandler: ErrorMapper get() = errorParser
