package app.mapper2

import app.packs.PriceData
import org.dalririx.courses_core.domain.entities.Price

/**
 * A pack's price as the course-pack prices endpoint answers it: the first price entry, at its
 * final (discounted) tier and amount, in its currency.
 */
class UnitMappingHelpers : (PriceData) -> Price {
    override fun invoke(priceData: PriceData): Price {
        val attributes = priceData.data?.firstOrNull()?.attributes
        return Price(
            tierStem = attributes?.finalTier?.stem,
            currencyCode = attributes?.currency,
            retailPrice = attributes?.finalAmount
        )
    }
}
