package app.credits

/**
 * Data class equality compares all eight fields, including the contents of areaIds.
 */
data class CreditRedemptionParams(
    val availableCredits: Int,
    val courseId: Int,
    val categoryId: Int,
    val areaIds: List<Int>,
    val courseType: String,
    val audioLanguage: String,
    val price: Double,
    val salePriceUSA: Double
) {
    /**
     * The parameters under the product names the course landing and its error tracking use: the
     * user's credits as [userTier], the course as the product.
     */
    constructor(
        userTier: Int,
        category: Int,
        productId: Int,
        productType: String,
        areaIds: List<Int>,
        audioLanguage: String,
        price: Double,
        salePriceUserCurrency: Double
    ) : this(userTier, productId, category, areaIds, productType, audioLanguage, price, salePriceUserCurrency)

    val productId: Int get() = courseId
    val category: Int get() = categoryId
    val productType: String get() = courseType
    val salePriceUserCurrency: Double get() = salePriceUSA
}
