/*
 * Declares subscription operations as RxJava Singles: hero media, plan prices, the user's
 * subscription, plan changes and auto-renew toggling. Every result except hero media is untyped.
 */
package plus.subscription

import io.reactivex.rxjava3.core.Single
import app.domain.model.VideoData

interface SubscriptionRepository {
    fun getHeroMedia(): Single<VideoData>
    fun getUserSubscription(userId: String?): Single<*>
    fun getPlanPrices(): Single<*>
    fun changePlan(
        userId: String,
        subscriptionId: String,
        targetNextPlan: String?
    ): Single<*>
    fun enableAutoRenew(subscriptionId: String, userId: String?): Single<*>
    fun disableAutoRenew(subscriptionId: String, userId: String?): Single<*>
}
