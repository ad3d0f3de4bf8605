package usecases

import apierror.ErrorMapper
import payment.PaymentService

/** The gateways' service, under the name the purchase screen reads it by. */
val PaymentGatewayUseCases.repository: PaymentService get() = paymentGatewaysRepository

/** The error mapper, under the name the purchase screen reads it by. */
val PaymentGatewayUseCases.errorHandler: ErrorMapper get() = errorParser

/** The payment service, under the name the purchase screen reads it by. */
val PaymentSetupUseCase.repository: PaymentService get() = paymentGatewaysRepository

/** The error mapper, under the name the purchase screen reads it by. */
val PaymentSetupUseCase.errorHandler: ErrorMapper get() = errorParser
