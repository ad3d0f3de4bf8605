/*
 * Models one stored payment method read from JSON: an id and attributes naming the provider,
 * medium and token, plus the medium details.
 */
package payment.model

import com.google.gson.annotations.SerializedName

class PaymentMethod(
    @SerializedName("id")
    val id: String,
    @SerializedName("attributes")
    val attributes: Attributes
) {
    data class Attributes(
        @SerializedName("provider")
        val provider: String,
        @SerializedName("medium")
        val medium: String,
        @SerializedName("token")
        val token: String,
        @SerializedName("mediumData")
        val mediumData: MediumDataResponse
    )

    /**
     * Every detail is nullable, so code reading it must handle absent values; the JSON key last4
     * fills lastFourDigits.
     */
    data class MediumDataResponse(
        @SerializedName("email")
        val email: String?,
        @SerializedName("cardType")
        val cardType: String?,
        @SerializedName("last4")
        val lastFourDigits: String?,
        @SerializedName("expirationMonth")
        val expirationMonth: String?,
        @SerializedName("expirationYear")
        val expirationYear: String?
    )
}
