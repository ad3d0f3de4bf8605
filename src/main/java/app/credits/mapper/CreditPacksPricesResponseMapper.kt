package app.credits.mapper

import app.credits.SimpleTelvaDexPriceEntity
import app.pricing.CreditPacksPricesResponse
import io.reactivex.rxjava3.functions.Function
import org.dalririx.courses_core.domain.entities.Price

/**
 * Maps the credit pack prices response to prices tied to their pack (the product relationship);
 * an entry without an id or a pack is left out. Both tiers are in the price's currency.
 */
class CreditPacksPricesResponseMapper : Function<CreditPacksPricesResponse, List<SimpleTelvaDexPriceEntity>> {

    override fun apply(response: CreditPacksPricesResponse): List<SimpleTelvaDexPriceEntity> =
        response.data.orEmpty().filterNotNull().mapNotNull { price ->
            val id = price.id ?: return@mapNotNull null
            val packId = price.relationships?.product?.data?.id ?: return@mapNotNull null
            val attributes = price.attributes
            SimpleTelvaDexPriceEntity(
                id = id,
                telvaDexId = packId,
                realTierPrice = Price(
                    tierStem = attributes?.realTier?.stem,
                    currencyCode = attributes?.currency,
                    retailPrice = attributes?.realTier?.amount,
                ),
                finalTierPrice = Price(
                    tierStem = attributes?.finalTier?.stem,
                    currencyCode = attributes?.currency,
                    retailPrice = attributes?.finalTier?.amount,
                ),
            )
        }
}
