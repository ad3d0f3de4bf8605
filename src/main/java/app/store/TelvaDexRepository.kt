package app.store

import io.reactivex.rxjava3.core.Single
import app.content3.Result
import app.credits.SimpleTelvaDexEntity
import app.credits.SimpleTelvaDexPriceEntity

/**
 * Credit packs and subscription plans come back wrapped in Single; refresh returns nothing.
 */
interface TelvaDexRepository {

    fun getCreditPacks(): Single<List<SimpleTelvaDexEntity>>

    fun loadTelvaDex(id: Int): Single<*>

    fun refresh()

    fun getSubscriptionPlans(): Single<List<SimpleTelvaDexPriceEntity>>

    /** The credit packs' prices, under the name the credit packs sheet reads them by. */
    /**
     * Redeems a credit for the course (the redeemCourseGift mutation behind loadTelvaDex): the
     * order id as a Success; errors pass on as errors.
     */
    fun redeem(courseId: Int): Single<Result<String>> =
        loadTelvaDex(courseId).map<Result<String>> { orderId -> Result.Success(orderId as String) }

    fun getCreditBalance(): Single<List<SimpleTelvaDexPriceEntity>> = getSubscriptionPlans()
}
