package app.credits

/**
 * Holds no price; SimpleTelvaDexPriceEntity carries prices and a telvaDexId field.
 */
data class SimpleTelvaDexEntity(
    val id: String,
    val quantity: Int,
    val titleEn: String,
    val isHighLighted: Boolean
)
