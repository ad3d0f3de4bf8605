/*
 * Models the JSON body sent to change a plan subscription. Every field is named explicitly for
 * Gson. Relationships link the subscription to a user, plan, next plan or order through nested id
 * and type pairs.
 */
package app.subscription2

import com.google.gson.annotations.SerializedName

/**
 * The body sits under a top-level "data" key; the subscription id goes out as "id".
 */
data class ChangePlanSubscriptionRequest(@SerializedName("data") val data: SubscriptionData) {
    /**
     * attributes and relationships default to null, so a request can be built with only id and
     * type.
     */
    data class SubscriptionData(
        @SerializedName("id") val id: String,
        @SerializedName("type") val type: String,
        @SerializedName("attributes") val attributes: Attributes? = null,
        @SerializedName("relationships") val relationships: Relationships? = null
        ) {
        data class Attributes(@SerializedName("autoRenew") val autoRenew: Boolean)

        /**
         * Every relationship is optional, so a caller sets only the links it changes.
         */
        data class Relationships(
            @SerializedName("user") val user: RelationData? = null,
            @SerializedName("plan") val plan: RelationData? = null,
            @SerializedName("nextPlan") val nextPlan: RelationData? = null,
            @SerializedName("order") val order: RelationData? = null
        ) {
            /**
             * Each link nests its identifier under its own "data" key; id may be null but type is
             * required.
             */
            data class RelationData (@SerializedName("data") val data: ResourceIdentifier){
                data class ResourceIdentifier(
                    @SerializedName("id") val id: String?,
                    @SerializedName("type") val type: String
                )
            }
        }
    }
}
