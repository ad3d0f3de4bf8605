/*
 * Flattens credit redemption params and an optional error into key-value pairs for error
 * reporting.
 */
package app.courses.mapper

import app.credits.CreditRedemptionParams

object ProductAttributes {
    /**
     * Prefixes the key, so suffix price_usd gives the key product_attributes.price_usd paired with
     * the value.
     */
    fun createAttribute(value: Any?, suffix: String) = "product_attributes.$suffix" to value

    /**
     * Each of the two prices feeds two keys with the same value; credits_number has no prefix and
     * is fixed at 1; a null throwable yields an empty error_name.
     */
    fun createErrorAttributes(params: CreditRedemptionParams, throwable: Throwable?) = arrayOf(
            createAttribute(params.productId, "product_id"),
            createAttribute(params.category, "category_id"),
            createAttribute(params.areaIds, "area_ids"),
            createAttribute(params.productType, "product_type"),
            createAttribute(params.audioLanguage, "audio_language"),
            createAttribute(params.salePriceUserCurrency, "sale_price_usd"),
            createAttribute(params.salePriceUserCurrency, "sale_price_user_currency"),
            createAttribute(params.price, "price_usd"),
            createAttribute(params.price, "price_user_currency"),
            // The cause's message wins unless it is missing or blank
            createAttribute(throwable?.cause?.message.let { if (it.isNullOrBlank()) throwable?.message.orEmpty() else it }, "error_name"),
            "credits_number" to 1
    )
}
