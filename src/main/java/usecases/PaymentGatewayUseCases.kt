/*
 * Holds only a payment service and an error mapper, with no behavior of its own.
 */
package usecases

import apierror.ErrorMapper
import payment.PaymentService

class PaymentGatewayUseCases(
        val paymentGatewaysRepository: PaymentService,
        val errorParser: ErrorMapper
)
