package app.credits

import org.dalririx.courses_core.domain.entities.Price

/**
 * Slimmer than TelvaDexPriceEntity: no quantity, highlight flag or English title.
 */
data class SimpleTelvaDexPriceEntity(
    val id: String,
    val telvaDexId: String,
    val realTierPrice: Price,
    val finalTierPrice: Price
)
