package usecase

import app.billing.ContentState
import app.billing.ContentSuccess
import app.credits.SimpleTelvaDexEntity
import app.credits.SimpleTelvaDexPriceEntity
import app.credits2.CreditPacksMapper
import app.telvadex.TelvaDexRow
import app.util3.PriceUtils
import io.reactivex.rxjava3.functions.BiFunction

/**
 * Joins the credit packs with their prices (see CreditPacksMapper, which drops a pack with no
 * price) into the cards to show, in pack order. A highlighted pack starts selected; the price shown
 * is the final one, in its own currency.
 */
object CreditPacksMerger : BiFunction<List<SimpleTelvaDexEntity>, List<SimpleTelvaDexPriceEntity>, ContentState> {

    override fun apply(packs: List<SimpleTelvaDexEntity>, prices: List<SimpleTelvaDexPriceEntity>): ContentState =
        ContentSuccess(
            CreditPacksMapper.apply(packs, prices).map { pack ->
                val finalPrice = pack.finalTierPrice
                TelvaDexRow(
                    pack.telvaDexPriceId,
                    pack.telvaDexId,
                    pack.quantity,
                    PriceUtils.formatPrice(finalPrice.retailPrice, finalPrice.currencyCode.orEmpty()),
                    pack.titleEn,
                    finalPrice.tierStem.orEmpty(),
                    pack.isHighLighted,
                    finalPrice.currencyCode,
                    finalPrice.retailPrice,
                    null,
                    null
                )
            }
        )
}
