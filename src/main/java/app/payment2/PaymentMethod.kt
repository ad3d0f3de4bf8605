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
)
