/*
 * Describes the JSON body holding a single payment method as Gson reads it: a data object with its
 * id and type, the provider and medium attributes, and a link to the owning user. Each JSON key is
 * bound to a property by its SerializedName annotation.
 */
package payment.model

import com.google.gson.annotations.SerializedName

data class CurrentPaymentMethodResponse(
    @SerializedName("data")
    val data: Data
) {
    data class Data(
        @SerializedName("attributes")
        val attributes: Attributes,
        @SerializedName("id")
        val id: String,
        @SerializedName("relationships")
        val relationships: Relationships,
        @SerializedName("type")
        val type: String
    ) {
        data class Attributes(
            @SerializedName("medium")
            val medium: String,
            @SerializedName("mediumData")
            val mediumData: MediumData,
            @SerializedName("provider")
            val provider: String,
            @SerializedName("token")
            val token: String
        ) {
            /**
             * Card and email details share one object; the JSON key last4 fills lastFourDigits,
             * and the expiry month and year are kept as strings.
             */
            data class MediumData(
                @SerializedName("email")
                val email: String,
                @SerializedName("cardType")
                val cardType: String,
                @SerializedName("expirationMonth")
                val expirationMonth: String,
                @SerializedName("expirationYear")
                val expirationYear: String,
                @SerializedName("last4")
                val lastFourDigits: String
            )
        }

        data class Relationships(
            @SerializedName("user")
            val user: User
        ) {
            data class User(
                @SerializedName("data")
                val data: Data
            ) {
                /**
                 * This Data is a separate nested type from the outer Data, and the user id here is
                 * an Int.
                 */
                data class Data(
                    @SerializedName("id")
                    val id: Int,
                    @SerializedName("type")
                    val type: String
                )
            }
        }
    }
}
