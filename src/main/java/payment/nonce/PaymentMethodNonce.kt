package payment.nonce

import app.payment2.Medium
import app.purchase8.MediumType
import app.purchase8.ProviderType

/**
 * Data class, so equality and hashCode compare all four fields, nonce included.
 */
data class PaymentMethodNonce(
    val provider: ProviderType,
    val mediumType: MediumType,
    val nonce: String,
    val mediumData: Medium
)
