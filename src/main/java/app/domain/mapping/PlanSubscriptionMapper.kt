/*
 * Turns the backend's plan subscription responses into a SubscriptionStatus. A list maps its first
 * entry, or gives NotSubscribed when it is empty, while a single-entry response always gives
 * Subscribed. The private map hands platform and state names to the two constants classes, and
 * each absent optional part becomes null or an empty string.
 */
package app.domain.mapping

import app.billing.mapper.CardTypeMapper
import app.domain.model.NextPlan
import app.domain.model.PaymentMethodData
import app.domain.model.RenewalPrice
import app.domain.model.SubscriptionStatus
import app.subscription2.PlanSubscriptionDataResponse
import app.subscription2.PlanSubscriptionResponse
import app.subscription2.PlanSubscriptionsResponse

/** Maps the plan subscription responses to the user's subscription status. */
class PlanSubscriptionMapper(
    private val originPlatformConstants: OriginPlatformConstants,
    private val planSubscriptionStateConstants: PlanSubscriptionStateConstants,
    private val cardTypeMapper: CardTypeMapper
) {

    /** The first subscription listed is the user's; an empty list means not subscribed. */
    operator fun invoke(response: PlanSubscriptionsResponse): SubscriptionStatus =
        response.data.firstOrNull()?.let(::map) ?: SubscriptionStatus.NotSubscribed

    operator fun invoke(response: PlanSubscriptionDataResponse): SubscriptionStatus = map(response.data)

    /** The subscription that a single-subscription response holds, as the repository's callback maps it. */
    fun map(response: PlanSubscriptionDataResponse): SubscriptionStatus = map(response.data)

    /**
     * Unknown platform names come out as WEB and unknown states as null. For example,
     * originPlatform "IOS" gives IOS through lowercasing, while "web2" gives WEB. A missing plan
     * gives an empty planId.
     */
    private fun map(subscription: PlanSubscriptionResponse): SubscriptionStatus {
        val attributes = subscription.attributes
        val relationships = subscription.relationships
        return SubscriptionStatus.Subscribed(
            isAutoRenewEnabled = attributes.autoRenew,
            renewalAt = attributes.renewalAt,
            originPlatform = originPlatformConstants(attributes.originPlatform),
            planId = relationships.plan?.data?.id.orEmpty(),
            subscriptionId = subscription.id,
            state = planSubscriptionStateConstants(attributes.state),
            nextPlan = relationships.nextPlan?.data?.let { NextPlan(it.id) },
            paymentMethodData = attributes.paymentMethodData?.let {
                // Missing last four digits become an empty string; the email passes through as it
                // is, possibly null.
                PaymentMethodData(CardTypeMapper.cardTypeFromName(it.cardType), it.lastFourDigits.orEmpty(), it.email)
            },
            renewalPrice = attributes.renewalPrice?.let { RenewalPrice(it.amount, it.currency, it.amountInUsd) }
        )
    }
}
