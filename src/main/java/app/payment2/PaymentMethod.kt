package app.payment2

import app.purchase8.MediumType
import app.purchase8.ProviderType

/**
 * token and nonce default to empty strings, not null, when not supplied.
 */
data class PaymentMethod(
    val paymentMethodId: String,
    val provider: ProviderType,
    val mediumType: MediumType,
    val token: String = "",
    val nonce: String = "",
    val medium: Medium
) {
    companion object {
        /** Builds a method from a tokenized nonce: [description] is the nonce it carries. */
        operator fun invoke(
            id: String,
            providerType: ProviderType,
            mediumType: MediumType,
            description: String,
            medium: Medium
        ) = PaymentMethod(paymentMethodId = id, provider = providerType, mediumType = mediumType, nonce = description, medium = medium)
    }
}
