package subscriptions.plans

import subscriptions.model.PlanSubscription

/** The subscription plans screen: [planMapper] puts a plan with the plan list it belongs to. */
class SubscriptionPlansViewModel(val planMapper: PlanMapper) {

    /** Marks [plan] within [plans]: the list as the screen shows it, with that plan selected. */
    fun interface PlanMapper {
        fun map(plan: PlanSubscription, plans: List<*>): List<*>
    }
}
