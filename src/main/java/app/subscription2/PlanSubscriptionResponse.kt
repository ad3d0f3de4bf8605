/*
 * Describes one plan subscription for Gson as a resource object: an id and type, an attributes
 * block with state, renewal and payment details, and a relationships block that links to other
 * resources by id and type. The nested data classes follow the nesting of the JSON, so each level
 * is reached only through its parent object.
 */
package app.subscription2

import com.google.gson.annotations.SerializedName

data class PlanSubscriptionResponse(
    @SerializedName("id") val id: String,
    @SerializedName("type") val type: String,
    @SerializedName("attributes") val attributes: Attributes,
    @SerializedName("relationships") val relationships: Relationships
) {
    /**
     * Holds the subscription's own fields. renewalPrice and paymentMethodData are nullable, so
     * callers must handle their absence.
     */
    data class Attributes(
        @SerializedName("state") val state: String,
        @SerializedName("autoRenew") val autoRenew: Boolean,
        @SerializedName("renewalAt") val renewalAt: String,
        @SerializedName("renewalPrice") val renewalPrice: RenewalPriceData?,
        @SerializedName("originPlatform") val originPlatform: String,
        @SerializedName("paymentMethodData") val paymentMethodData: PaymentMethodData? = null
    ) {
        data class PaymentMethodData(
            @SerializedName("email") val email: String?,
            @SerializedName("cardType") val cardType: String?,
            @SerializedName("last4") val lastFourDigits: String?,
            @SerializedName("expirationMonth") val expirationMonth: String?,
            @SerializedName("expirationYear") val expirationYear: String?
        )

        data class RenewalPriceData(
            @SerializedName("amount") val amount: Float?,
            @SerializedName("currency") val currency: String?,
            @SerializedName("amountInUsd") val amountInUsd: Float?
        )
    }

    data class Relationships(
        @SerializedName("user") val user: RelationData? = null,
        @SerializedName("plan") val plan: RelationData? = null,
        @SerializedName("nextPlan") val nextPlan: RelationData? = null,
        @SerializedName("order") val order: RelationData? = null
    ) {
        /**
         * Each relation holds a single id and type pair under data, which identifies the related
         * resource rather than carrying its fields.
         */
        data class RelationData(
            @SerializedName("data") val data: Data
        ) {
            data class Data(
                @SerializedName("id") val id: String,
                @SerializedName("type") val type: String
            )
        }
    }
}
