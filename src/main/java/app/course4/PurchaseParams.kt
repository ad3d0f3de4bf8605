/*
 * Details of one purchase, priced both in USD and in a local currency.
 */
package app.course4

import java.util.Currency

/**
 * The USD prices, local price, currency and contentId are required; the rest accept null.
 */
data class PurchaseParams(
    val categoryId: Int?,
    val areaIds: List<Int>?,
    val courseId: Int?,
    val audioLanguage: String?,
    val priceUSA: Double,
    val salePriceUSA: Double,
    val courseType: String?,
    val paymentMethod: String?,
    val purchaseEventStatus: String?,
    val price: Double,
    val currency: Currency,
    val courseTitle: String?,
    val userId: String? = null,
    val contentType: String? = null,
    val contentId: String
) {

    companion object
}
