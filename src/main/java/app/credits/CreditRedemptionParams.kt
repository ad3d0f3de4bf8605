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
)
