package app.credits

import org.dalririx.courses_core.domain.entities.Price

/**
 * Tied to a pack by telvaDexId; real and final tier prices are kept separately.
 */
data class TelvaDexPriceEntity(
    val telvaDexPriceId: String,
    val telvaDexId: String,
    val quantity: Int,
    val realTierPrice: Price,
    val finalTierPrice: Price,
    val isHighLighted: Boolean,
    val titleEn: String
)
