/*
 * Maps a paged price list for credit packs, read with Gson via the SerializedName keys. Each entry
 * has an id, a type, price attributes and relationships to a product and a promotion. Every
 * property is nullable, so a missing or null key leaves null rather than failing. Gson fills
 * private properties through reflection, but only those with getters can be read from outside.
 */
package app.pricing

import com.google.gson.annotations.SerializedName

data class CreditPacksPricesResponse(

    @SerializedName("data")
    @get:JvmName("getData")
    val data: List<Data?>?,
    @SerializedName("meta")
    private val meta: Meta?
) {
    /**
     * One priced credit pack. Its id and relationships.product tie the price to a product.
     */
    data class Data(
        @SerializedName("attributes")
        @get:JvmName("getAttributes")
        val attributes: Attributes?,
        @SerializedName("id")
        @get:JvmName("getId")
        val id: String?,
        @SerializedName("relationships")
        @get:JvmName("getRelationships")
        val relationships: Relationships?,
        @SerializedName("type")
        private val type: String?
    ) {
        /**
         * Holds two amounts, final and real, each also in USD. Of these, only the currency and the
         * two tiers can be read from outside, because the four Double amounts are private.
         */
        data class Attributes(
            @SerializedName("currency")
            @get:JvmName("getCurrency")
            val currency: String?,
            @SerializedName("finalAmount")
            private val finalAmount: Double?,
            @SerializedName("finalAmountInUsd")
            private val finalAmountInUsd: Double?,
            @SerializedName("finalTier")
            @get:JvmName("getFinalTier")
            val finalTier: FinalTier?,
            @SerializedName("realAmount")
            private val realAmount: Double?,
            @SerializedName("realAmountInUsd")
            private val realAmountInUsd: Double?,
            @SerializedName("realTier")
            @get:JvmName("getRealTier")
            val realTier: RealTier?
        ) {
            /**
             * Has the same shape as RealTier, but the two are separate types. Code that reads both
             * cannot share one type without changing this model.
             */
            data class FinalTier(
                @SerializedName("amount")
                @get:JvmName("getAmount")
                val amount: Double?,
                @SerializedName("stem")
                @get:JvmName("getStem")
                val stem: String?
            )

            data class RealTier(
                @SerializedName("amount")
                @get:JvmName("getAmount")
                val amount: Double?,
                @SerializedName("stem")
                @get:JvmName("getStem")
                val stem: String?
            )
        }

        /**
         * Only product has a getter. The promotion code and promotion label references are filled
         * in but cannot be read outside this class.
         */
        data class Relationships(
            @SerializedName("product")
            @get:JvmName("getProduct")
            val product: Product?,
            @SerializedName("promotionCode")
            private val promotionCode: PromotionCode?,
            @SerializedName("promotionLabel")
            private val promotionLabel: PromotionLabel?
        ) {
            data class Product(
                @SerializedName("data")
                @get:JvmName("getData")
                val `data`: Data?
            ) {
                /**
                 * This nested Data is a different type from the outer
                 * CreditPacksPricesResponse.Data, although the two share a name. It carries only
                 * an id to match against a product.
                 */
                data class Data(
                    @SerializedName("id")
                    @get:JvmName("getId")
                    val id: String?,
                    @SerializedName("type")
                    private val type: String?
                )
            }

            data class PromotionCode(
                @SerializedName("data")
                private val `data`: Data?
            ) {
                data class Data(
                    @SerializedName("id")
                    private val id: String?,
                    @SerializedName("type")
                    private val type: String?
                )
            }

            data class PromotionLabel(
                @SerializedName("data")
                private val `data`: Data?
            ) {
                data class Data(
                    @SerializedName("id")
                    private val id: String?,
                    @SerializedName("type")
                    private val type: String?
                )
            }
        }
    }

    /**
     * All paging fields are private, so callers cannot use the page number, size, last page or
     * total to fetch more pages.
     */
    data class Meta(
        @SerializedName("page")
        private val page: Page?,
        @SerializedName("totalItems")
        private val totalItems: Int?
    ) {
        data class Page(
            @SerializedName("last")
            private val last: Int?,
            @SerializedName("number")
            private val number: Int?,
            @SerializedName("size")
            private val size: Int?
        )
    }
}
