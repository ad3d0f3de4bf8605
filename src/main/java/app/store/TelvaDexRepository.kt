package app.store

import io.reactivex.rxjava3.core.Single
import app.credits.SimpleTelvaDexEntity
import app.credits.SimpleTelvaDexPriceEntity

/**
 * Credit packs and subscription plans come back wrapped in o_2; refresh returns nothing.
 */
interface TelvaDexRepository {

    fun getCreditPacks(): Single<List<SimpleTelvaDexEntity>>

    fun loadTelvaDex(id: Int): Single<*>

    fun refresh()

    fun getSubscriptionPlans(): Single<List<SimpleTelvaDexPriceEntity>>

    /** The credit packs' prices, under the name the credit packs sheet reads them by. */
    fun getCreditBalance(): Single<List<SimpleTelvaDexPriceEntity>> = getSubscriptionPlans()
}
