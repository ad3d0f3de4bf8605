package app.store

import Da.c_2
import app.credits.SimpleTelvaDexEntity
import app.credits.SimpleTelvaDexPriceEntity
import ra.o_2

/**
 * Credit packs and subscription plans come back wrapped in o_2; refresh returns nothing.
 */
interface TelvaDexRepository {

    fun getCreditPacks(): o_2<List<SimpleTelvaDexEntity>>

    fun loadTelvaDex(id: Int): c_2

    fun refresh()

    fun getSubscriptionPlans(): o_2<List<SimpleTelvaDexPriceEntity>>
}
