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
) {
    /** The provider under the name the nonce-to-method mapping reads. */
    val providerType: ProviderType get() = provider

    /** The medium (card or account data) under the name the nonce-to-method mapping reads. */
    val medium: Medium get() = mediumData

    /** What describes this nonce to the backend: the nonce string itself. */
    val description: String get() = nonce
}
