/*
 * Models the JSON body, keyed through Gson's SerializedName names, that reports a completed
 * transaction. It holds a data object with a type, the transaction attributes and a relationship
 * to its order, so a body is built from the innermost order reference outward.
 */
package transaction.api

import com.google.gson.annotations.SerializedName

data class CompletedTransactionBodyRequest(@SerializedName("data") val data: Data) {

    data class Data(@SerializedName("type") val type: String,
                    @SerializedName("attributes") val attributes: Attributes,
                    @SerializedName("relationships") val relationships: RelationShips) {

        data class RelationShips(@SerializedName("order") val order: Order) {

            /**
             * Here Data resolves to Order.Data declared just below, an id and type pair naming the
             * order, not the enclosing transaction Data.
             */
            data class Order(@SerializedName("data") val data: Data) {

                data class Data(@SerializedName("id")val id: Int,
                                @SerializedName("type") val type: String)

            }

        }


        /**
         * Gson omits the key of each null attribute from the body unless the Gson instance enables
         * serializeNulls.
         */
        data class Attributes(@SerializedName("internal_id") val internalId: String?,
                              @SerializedName("state") val state: String,
                              @SerializedName("provider") val provider: String,
                              @SerializedName("medium") val medium: String,
                              @SerializedName("receipt") val receipt: String?,
                              @SerializedName("paymentMethodToken") val paymentMethodToken: String?,
                              @SerializedName("paymentMethodNonce") val paymentMethodNonce: String?,
                              @SerializedName("paymentMethodCvvNonce") val paymentMethodCvvNonce: String?)
    }

}
