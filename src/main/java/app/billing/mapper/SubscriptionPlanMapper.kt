/*
 * Combines a user's subscription status with the list of plan prices to build SubscriptionDetails.
 * For a subscribed user it finds the plan by id, then joins the renewal and payment data from the
 * status with the plan type, sale price and currency from that plan. A user who is not subscribed
 * maps straight to the NotSubscribed object.
 */
package app.billing.mapper

import app.domain.model.NextPlan
import app.domain.model.PlanPrice
import app.domain.model.SubscriptionDetails
import app.domain.model.SubscriptionStatus

class SubscriptionPlanMapper {
    fun mapSubscription(
        planSubscription: SubscriptionStatus,
        subscriptionPlans: List<PlanPrice>
    ): SubscriptionDetails {
        return when (planSubscription) {
            is SubscriptionStatus.Subscribed -> {
                // find returns the first plan whose planId matches, so with duplicate ids the
                // earlier entry wins. No match throws rather than returning partial details.
                val userPlan = subscriptionPlans.find { subscriptionPlan ->
                    subscriptionPlan.planId == planSubscription.planId
                } ?: throw RuntimeException("The user plan id does not correspond to any plan")

                SubscriptionDetails.Subscribed(
                    isAutoRenewEnabled = planSubscription.isAutoRenewEnabled,
                    renewalAt = planSubscription.renewalAt,
                    renewalPrice = planSubscription.renewalPrice,
                    originPlatform = planSubscription.originPlatform,
                    state = planSubscription.state,
                    planType = userPlan.planType,
                    salePrice = userPlan.salePrice,
                    currency = userPlan.currency,
                    nextPlan = planSubscription.nextPlan?.let {
                        // Only the next plan's id is carried over, and a null nextPlan stays null.
                        NextPlan(it.id)
                    },
                    paymentMethodData = planSubscription.paymentMethodData
                )
            }
            is SubscriptionStatus.NotSubscribed -> SubscriptionDetails.NotSubscribed
        }
    }
}
