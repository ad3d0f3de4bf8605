/*
 * Implements the subscription repository on top of a remote subscriptions service, and maps each
 * response to a domain model inside the returned Single. Plan prices send the stored currency and
 * country as headers. The subscription read and the three update calls share one subscription
 * mapper. The plan change and both auto-renew toggles send the same request envelope to one
 * service call, and differ only in filling the next-plan relationship or the autoRenew attribute.
 * Hero media never touches the service.
 */
package plus.subscription

import io.reactivex.rxjava3.core.Single
import kotlin.collections.mapOf
import app.domain.mapping.PlanSubscriptionMapper
import app.domain.mapping.PlanTypeMapper
import app.domain.model.VideoData
import app.storage4.CountryCurrencyStore
import app.subscription2.ChangePlanSubscriptionRequest
import org.dalririx.shared.plus_subscription.data.service.SubscriptionsService

/**
 * All four collaborators are read-only constructor properties, so an instance keeps no state
 * between calls.
 */
class SubscriptionRepositoryImpl(
    private val subscriptionsService: SubscriptionsService,
    private val planPricesResponseToDomainMapper: PlanTypeMapper,
    private val planSubscriptionResponseToDomainMapper: PlanSubscriptionMapper,
    private val currencyStorage: CountryCurrencyStore,
) : SubscriptionRepository {

    companion object SubscriptionRepositoryCompanion

    /**
     * Single.just builds the value eagerly, so every subscriber gets the same fixed cover and
     * video pair without any service or storage access.
     */
    override fun getHeroMedia(): Single<VideoData> {
        // Hero media URLs are fixed
        return Single.just(
            VideoData(
                coverUrl = "https://imgproxy.media-cdn.example/unsafe/rs:fill/w:500/plain/src://brand_plus/hero_cover.png",
                videoUrl =  "https://cdn2.media-cdn.example/brand_plus/hero_video.mp4"
            )
        )
    }

    /**
     * Requests both plan identifiers in one comma-separated list. Currency and country are read
     * when this method runs, not when the Single is subscribed, so new stored values need a fresh
     * call.
     */
    override fun getPlanPrices(): Single<*> {
        return subscriptionsService.getPlansPrice(
            plansList = "pro_plus,pro",
            headers = mapOf(
                Pair("X-Dmstk-Visitor-Currency-Code", currencyStorage.getCurrency()),
                Pair("X-Dmstk-App-Store-Country-Code", currencyStorage.getCountry())
            )
        ).map(planPricesResponseToDomainMapper::invoke)
    }

    /**
     * Filters to subscriptions whose status is active or postponed, and passes userId through even
     * when it is null.
     */
    override fun getUserSubscription(userId: String?): Single<*> {
        return subscriptionsService.getUserPlanSubscription(
            userPublicId = userId,
            status = "active,postponed",
        ).map(planSubscriptionResponseToDomainMapper::invoke)
    }

    override fun changePlan(
        userId: String,
        subscriptionId: String,
        targetNextPlan: String?
    ): Single<*> {
        // Wraps the subscription, typed planSubscription, with a nextPlan relationship pointing at
        // a resource typed plan. A null targetNextPlan leaves that identifier's id null.
        val body = ChangePlanSubscriptionRequest(
            data = ChangePlanSubscriptionRequest.SubscriptionData(
                type = "planSubscription",
                id = subscriptionId,
                relationships = ChangePlanSubscriptionRequest.SubscriptionData.Relationships(
                    nextPlan = ChangePlanSubscriptionRequest.SubscriptionData.Relationships.RelationData(
                        data = ChangePlanSubscriptionRequest.SubscriptionData.Relationships.RelationData.ResourceIdentifier(
                            id = targetNextPlan,
                            type = "plan"
                        )
                    )
                )
            )
        )
        // subscriptionId goes both into the call arguments and into the body id, so the two always
        // match. The response is mapped like a subscription read.
        return subscriptionsService.changePlanSubscription(
            userId = userId,
            subscriptionId = subscriptionId,
            changePlanRequest = body
        ).map(planSubscriptionResponseToDomainMapper::invoke)
    }

    override fun enableAutoRenew(subscriptionId: String, userId: String?): Single<*> {
        // Sets only the autoRenew attribute, to true, and sends no relationships.
        val body = ChangePlanSubscriptionRequest(
            data = ChangePlanSubscriptionRequest.SubscriptionData(
                type = "planSubscription",
                id = subscriptionId,
                attributes = ChangePlanSubscriptionRequest.SubscriptionData.Attributes(
                    autoRenew = true
                )
            )
        )
        return subscriptionsService.changePlanSubscription(
            userId = userId,
            subscriptionId = subscriptionId,
            changePlanRequest = body
        ).map(planSubscriptionResponseToDomainMapper::invoke)
    }

    override fun disableAutoRenew(subscriptionId: String, userId: String?): Single<*> {
        // Mirrors enableAutoRenew with autoRenew false. The two differ only in that flag, so any
        // change to the envelope must be made in both.
        val body = ChangePlanSubscriptionRequest(
            data = ChangePlanSubscriptionRequest.SubscriptionData(
                type = "planSubscription",
                id = subscriptionId,
                attributes = ChangePlanSubscriptionRequest.SubscriptionData.Attributes(
                    autoRenew = false
                )
            )
        )
        return subscriptionsService.changePlanSubscription(
            userId = userId,
            subscriptionId = subscriptionId,
            changePlanRequest = body
        ).map(planSubscriptionResponseToDomainMapper::invoke)
    }

    /** The plan subscription mapper, under the name the merged callbacks read it by. */
    val planSubscriptionMapper: PlanSubscriptionMapper get() = planSubscriptionResponseToDomainMapper
}
