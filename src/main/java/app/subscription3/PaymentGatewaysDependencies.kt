package app.subscription3

import payment.PaymentService
import domain.user.UserRepository
import apierror.ErrorMapper
import app.purchase8.MediumType
import app.purchase8.ProviderType
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import user.User

class PaymentGatewaysDependencies(
  val paymentGatewaysRepository: PaymentService,
  val userRepository: UserRepository,
  val errorParser: ErrorMapper,
) {
  /** Where the signed-in user is read from before a payment starts: this use case itself. */
  val repository: PaymentGatewaysDependencies
    get() = this

  /** The payment's result is delivered on the main thread. */
  val schedulers: Scheduler
    get() = AndroidSchedulers.mainThread()

  /** The signed-in user, whose payment method a new nonce replaces (see PaymentGatewayCallMapper). */
  fun getClientToken(): Single<User> = userRepository.getUserFlow().map { user -> user as User }

  /**
   * Values for one payment start; the nonce reaches startPayment exactly as given here.
   */
  data class Params(
    val providerType: ProviderType,
    val mediumType: MediumType,
    val nonce: String,
  )
}
