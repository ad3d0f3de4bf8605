/*
 * Does the same as UserSubscriptionPlansCombiner, keeping the user, subscription id and price list
 * in that order inside SubscriptionUserPlanPrices.
 */
package app.subscription3

import common.SubscriptionUserPlanPrices
import io.reactivex.rxjava3.functions.Function3
import user.User

object UserSubscriptionPricesCombiner : Function3<User, String, List<*>, Any> {
  override fun apply(user: User, subscriptionId: String, planPrices: List<*>): SubscriptionUserPlanPrices<User, String, List<*>> {
    return SubscriptionUserPlanPrices(user, subscriptionId, planPrices)
  }
}
