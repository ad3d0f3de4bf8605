package plus.subscription

import Da.n_2
import Da.o_2

/**
 * Subscription and plan access; userId may be null on reads and on auto-renew calls.
 */
interface SubscriptionRepository {
    fun getHeroMedia(): n_2
    fun getUserSubscription(userId: String?): o_2
    fun getPlanPrices(): o_2
    fun changePlan(
        userId: String,
        subscriptionId: String,
        targetNextPlan: String?
    ): o_2
    fun enableAutoRenew(subscriptionId: String, userId: String?): o_2
    fun disableAutoRenew(subscriptionId: String, userId: String?): o_2
}
