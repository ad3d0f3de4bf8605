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

    /** The method's id, under the name the payment method rows read it by. */
    val id: String get() = paymentMethodId

    /** The kind of method: its medium type. */
    val type: app.purchase8.MediumType get() = mediumType

    /** What the method is shown as: the PayPal e-mail, or the card's last four digits. */
    val name: String get() = medium.email ?: medium.lastFourDigits.orEmpty()

    /** The icon shown beside the method; empty until one is set. */
    var iconUrl: String = ""
}
