package app.credits2

import app.credits.TelvaDexPriceEntity
import app.credits.SimpleTelvaDexEntity
import app.credits.SimpleTelvaDexPriceEntity
import io.reactivex.rxjava3.functions.BiFunction

/**
 * Keeps the order of simpleCreditPacks. A pack with no price whose telvaDexId equals its id is
 * dropped from the output.
 */
object CreditPacksMapper : BiFunction<List<SimpleTelvaDexEntity>,
        List<SimpleTelvaDexPriceEntity>, List<TelvaDexPriceEntity>> {

    override fun apply(
        simpleCreditPacks: List<SimpleTelvaDexEntity>,
        simpleCreditPacksPrices: List<SimpleTelvaDexPriceEntity>
    ): List<TelvaDexPriceEntity> {
        var creditPacksPrices = listOf<TelvaDexPriceEntity>()

        simpleCreditPacks.forEach { simpleTelvaDex ->
            val matchedSimpleCreditPacksPrices =
                simpleCreditPacksPrices.find {
                    // If several prices share a telvaDexId, find keeps only the first of them.
                    it.telvaDexId == simpleTelvaDex.id
                }

            matchedSimpleCreditPacksPrices?.let {
                // Quantity, highlight flag and title come from the pack. The ids and tier prices
                // come from the matched price.
                val telvaDexPrice =
                    TelvaDexPriceEntity(
                        it.id,
                        it.telvaDexId,
                        simpleTelvaDex.quantity,
                        it.realTierPrice,
                        it.finalTierPrice,
                        simpleTelvaDex.isHighLighted,
                        simpleTelvaDex.titleEn
                    )

                creditPacksPrices = creditPacksPrices + telvaDexPrice
            }
        }

        return creditPacksPrices
    }
}
