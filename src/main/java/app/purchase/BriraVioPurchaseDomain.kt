package app.purchase

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates parceling from the constructor properties, so each must be a parcelable
 * type. packItemsIds is the only property that cannot be null.
 */
@Parcelize
data class BriraVioPurchaseDomain(
    val mainCourseId: Int?,
    val areaIds: List<Int>?,
    val categoryId: Int?,
    val audioLanguage: String?,
    val originalLanguage: String?,
    val subtitleLanguages: List<String>?,
    val courseType: String?,
    val courseTitle: String?,
    val orderId: String?,
    val packItemsIds: List<String>,
    val packForCourseId: String?,
    override val transactionToken: String?,
    override val transactionId: String?,
    override val itemId: String?,
    override val timestamp: Int?,
    override val tierId: String?,
    override val currencyCode: String?,
    override val currencyAmount: Double?,
    override val paymentMethod: String?,
    val priceUSA: Double?,
    val salePriceUSA: Double?,
    override val userId: String?,
    override val validationStatus: Boolean?
) : PurchaseInfo(), Parcelable {
    /** priceUSA and salePriceUSA, under the names PurchaseInfo declares. */
    override val priceUsd: Double? get() = priceUSA
    override val salePriceUsd: Double? get() = salePriceUSA
}
