package subscription

import app.purchase8.MediumType
import app.purchase8.ProviderType
import app.subscription3.PaymentGatewaysDependencies

/**
 * Replacing the subscription's current payment method (done by [PaymentGatewaysDependencies]):
 * the values that one replacement sends.
 */
object ReplaceCurrentPaymentMethod {
    /** The gateway, the medium and the card's [nonce] of one replacement. */
    fun PaymentGatewayParams(providerType: ProviderType, mediumType: MediumType, nonce: String) =
        PaymentGatewaysDependencies.Params(providerType, mediumType, nonce)
}
