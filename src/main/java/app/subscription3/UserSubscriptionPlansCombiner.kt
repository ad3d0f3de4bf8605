/*
 * Packs a user, a subscription id and a price list into one SubscriptionUserPlanPrices.
 */
package app.subscription3

import common.SubscriptionUserPlanPrices
import io.reactivex.rxjava3.functions.Function3
import user.User

object UserSubscriptionPlansCombiner : Function3<User, String, List<*>, Any> {
  /**
   * Narrows the declared Any result, so direct callers get the typed holder.
   */
  override fun apply(user: User, subscriptionId: String, planPrices: List<*>): SubscriptionUserPlanPrices<User, String, List<*>> {
    return SubscriptionUserPlanPrices(user, subscriptionId, planPrices)
  }
}
