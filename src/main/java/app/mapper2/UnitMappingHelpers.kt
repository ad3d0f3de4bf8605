package app.mapper2

import app.course.model.PackPrice
import app.packs.PriceData
import org.dalririx.courses_core.domain.entities.Price

/**
 * A pack's price as the course-pack prices endpoint answers it: the first price entry, at its real
 * tier and amount and at its final (discounted) ones, in its currency.
 */
class UnitMappingHelpers : (PriceData) -> PackPrice {
    override fun invoke(priceData: PriceData): PackPrice {
        val entry = priceData.data?.firstOrNull()
        val attributes = entry?.attributes
        return PackPrice(
            id = entry?.id.orEmpty(),
            realTierPrice = Price(
                tierStem = attributes?.realTier?.stem,
                currencyCode = attributes?.currency,
                retailPrice = attributes?.realAmount
            ),
            finalTierPrice = Price(
                tierStem = attributes?.finalTier?.stem,
                currencyCode = attributes?.currency,
                retailPrice = attributes?.finalAmount
            )
        )
    }
}
