package app.subscription3

import common.SubscriptionUserPlanPrices
import ua.f_2
import user.User

/**
 * Wraps the three arguments unchanged into one SubscriptionUserPlanPrices, the same as
 * UserSubscriptionPlansCombiner.
 */
object UserSubscriptionPricesCombiner : f_2<User, String, List<*>, Any> {
  override fun q(user: User, subscriptionId: String, planPrices: List<*>): SubscriptionUserPlanPrices<User, String, List<*>> {
    return SubscriptionUserPlanPrices(user, subscriptionId, planPrices)
  }
}
