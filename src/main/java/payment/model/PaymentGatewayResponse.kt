/*
 * Models one payment gateway entry from JSON as an id plus the provider and medium strings in its
 * attributes.
 */
package payment.model

import com.google.gson.annotations.SerializedName

data class PaymentGatewayResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("attributes")
    val attributes: Attributes
) {
    data class Attributes(
        @SerializedName("provider")
        val provider: String,
        @SerializedName("medium")
        val medium: String
    )
}
