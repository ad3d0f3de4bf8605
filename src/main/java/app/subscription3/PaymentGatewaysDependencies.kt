package app.subscription3

import payment.PaymentService
import domain.user.UserRepository
import apierror.ErrorMapper
import app.purchase8.MediumType
import app.purchase8.ProviderType

class PaymentGatewaysDependencies(
  val paymentGatewaysRepository: PaymentService,
  val userRepository: UserRepository,
  val errorParser: ErrorMapper,
) {
  /**
   * Values for one payment start; the nonce reaches startPayment exactly as given here.
   */
  data class Params(
    val providerType: ProviderType,
    val mediumType: MediumType,
    val nonce: String,
  )
}
