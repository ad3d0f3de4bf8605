package app.subscription3

import user.User
import io.reactivex.rxjava3.functions.Function

/**
 * Params are fixed at construction, so every apply call on this instance sends the same nonce.
 */
class PaymentGatewayCallMapper(
  private val dependencies: PaymentGatewaysDependencies,
  private val params: PaymentGatewaysDependencies.Params
) : Function<User, Any?> {
  override fun apply(user: User): Any? {
    // A user without an id is sent as an empty string
    val userId = user.id ?: ""
    return dependencies.paymentGatewaysRepository.startPayment(
      userId,
      params.providerType,
      params.mediumType,
      params.nonce
    )
  }
}
