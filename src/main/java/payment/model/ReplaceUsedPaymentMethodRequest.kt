/*
 * Shapes a JSON request body for replacing a user's used payment method: a typed data object
 * carrying the new method's medium, provider and nonce, and a relationship pointing at the user.
 */
package payment.model

import com.google.gson.annotations.SerializedName

data class ReplaceUsedPaymentMethodRequest(
    @SerializedName("data")
    val data: Data
) {
    data class Data(
        @SerializedName("attributes")
        val attributes: Attributes,
        @SerializedName("relationships")
        val relationships: Relationships,
        @SerializedName("type")
        val type: String
    ) {
        /**
         * A nonce is carried here, in place of the token field that the response models hold.
         */
        data class Attributes(
            @SerializedName("medium")
            val medium: String,
            @SerializedName("nonce")
            val nonce: String,
            @SerializedName("provider")
            val provider: String
        )

        data class Relationships(
            @SerializedName("user")
            val user: User
        ) {
            data class User(
                @SerializedName("data")
                val data: Data
            ) {
                /**
                 * Unlike in the response models, the user id here is a String.
                 */
                data class Data(
                    @SerializedName("id")
                    val id: String,
                    @SerializedName("type")
                    val type: String
                )
            }
        }
    }
}
