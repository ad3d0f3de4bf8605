package checkout

import apierror.ErrorMapper
import domain.user.UserRepository
import app.plan.contract.PlanRepository
import app.purchase8.MediumType
import app.purchase8.ProviderType
import app.content3.Result
import app.purchase8.CompletedOrderArguments
import io.reactivex.rxjava3.core.Single
import rx.applySchedulers
import rx.mapErrors
import rx.toResult

class Checkout(
    val userRepository: UserRepository,
    val cartRepository: PlanRepository,
    val errorParser: ErrorMapper,
) {

    /**
     * Completes the order with the payment in [params], then refreshes the user's settings so the
     * new purchase shows. A failure comes back as Result.Failure with the parsed error.
     */
    operator fun invoke(params: Companion.Params): Single<Result<Unit>> =
        cartRepository.loadPlan(
            CompletedOrderArguments(
                orderId = params.orderId,
                provider = params.provider,
                medium = params.medium,
                paymentMethodToken = params.paymentMethodToken,
                paymentMethodNonce = params.paymentMethodNonce ?: params.paypalMethodNonce,
                paymentMethodCvvNonce = params.paymentMethodCvvNonce,
            )
        )
            .andThen(userRepository.getUserSettings())
            .toSingleDefault(Unit)
            .applySchedulers()
            .mapErrors(errorParser)
            .toResult()

    /** The payment's parameters under the names the checkout screens build them by. */
    object Params {
        typealias PaymentParams = Companion.Params
    }

    companion object {
        /**
         * Only orderId, provider and medium must be given; each token and nonce field defaults to
         * null if omitted.
         */
        data class Params(
            val orderId: String,
            val provider: ProviderType,
            val medium: MediumType,
            val paymentMethodToken: String? = null,
            val paymentMethodNonce: String? = null,
            val paymentMethodCvvNonce: String? = null,
            val paypalMethodNonce: String? = null,
        )
    }

}
