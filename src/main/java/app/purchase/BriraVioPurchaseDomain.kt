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
    /**
     * The bundle's purchase as it starts, built by AlsalorBundleConsumer: its caller hands the
     * order id and the item id in under the names [courseSlug] and [userLocale] (see
     * UiEventObserver), the store product becomes the tier, and the paid price its amount in
     * [currency], paid through [provider]; no transaction exists yet.
     */
    constructor(
        mainCourseId: Int?,
        areaIds: List<Int>?,
        categoryId: Int?,
        audioLanguage: String?,
        originalLanguage: String?,
        subtitleLanguages: List<String>?,
        courseType: String?,
        courseTitle: String?,
        courseSlug: String,
        packItemsIds: List<String>,
        packForCourseSlug: String,
        interfaceLanguage: String?,
        userLocale: String,
        paymentAmount: Double?,
        productId: String,
        currency: String?,
        paymentPrice: Double?,
        provider: String,
        listPrice: Double?,
        paidPrice: Double?,
        userId: String,
        siteId: String?
    ) : this(
        mainCourseId, areaIds, categoryId, audioLanguage, originalLanguage, subtitleLanguages, courseType, courseTitle,
        orderId = courseSlug,
        packItemsIds = packItemsIds,
        packForCourseId = packForCourseSlug,
        transactionToken = null,
        transactionId = null,
        itemId = userLocale,
        timestamp = null,
        tierId = productId,
        currencyCode = currency,
        currencyAmount = paidPrice ?: paymentPrice,
        paymentMethod = provider,
        priceUSA = null,
        salePriceUSA = null,
        userId = userId,
        validationStatus = null
    )

    /** priceUSA and salePriceUSA, under the names PurchaseInfo declares. */
    override val priceUsd: Double? get() = priceUSA
    override val salePriceUsd: Double? get() = salePriceUSA
}
