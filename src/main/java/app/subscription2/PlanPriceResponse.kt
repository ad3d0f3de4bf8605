/*
 * Models a plan price resource parsed by Gson. It carries the billing frequency and plan type,
 * plus a sale price given as an amount and currency.
 */
package app.subscription2

import com.google.gson.annotations.SerializedName

data class PlanPriceResponse(
    @SerializedName("id") val id: String,
    @SerializedName("type") val type: String,
    @SerializedName("attributes") val attributes: Attributes) {
    data class Attributes(
        @SerializedName("billingFrequency") val billingFrequency: String,
        @SerializedName("prices") val prices: Prices,
        @SerializedName("planType") val planType: String) {
        data class Prices(@SerializedName("salePrice") val salePrice: SalePrice) {
            data class SalePrice(
                @SerializedName("amount") val amount: Float,
                @SerializedName("currency") val currency: String
            )
        }
    }
}
