package app.credits.mapper

import app.credits.SimpleTelvaDexEntity
import app.pricing.CreditPacksResponse
import io.reactivex.rxjava3.functions.Function

/** Maps the credit packs response to its packs; an entry without an id is left out. */
class CreditPacksResponseMapper : Function<CreditPacksResponse, List<SimpleTelvaDexEntity>> {

    override fun apply(response: CreditPacksResponse): List<SimpleTelvaDexEntity> =
        response.data.orEmpty().mapNotNull { pack ->
            val id = pack.id ?: return@mapNotNull null
            SimpleTelvaDexEntity(
                id = id,
                quantity = pack.attributes?.quantity ?: 0,
                titleEn = pack.attributes?.titleEn.orEmpty(),
                isHighLighted = pack.attributes?.isHighlighted ?: false,
            )
        }
}
