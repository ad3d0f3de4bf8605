package checkout

import apierror.ErrorMapper
import domain.user.UserRepository
import app.plan.contract.PlanRepository
import app.purchase8.MediumType
import app.purchase8.ProviderType

class Checkout(
    val userRepository: UserRepository,
    val cartRepository: PlanRepository,
    val errorParser: ErrorMapper,
) {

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
