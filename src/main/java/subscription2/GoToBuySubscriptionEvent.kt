/*
 * Subscription event carrying the plan id to open for purchase.
 */
package subscription2

data class GoToBuySubscriptionEvent(val planId: String):SubscriptionEvent() {
}
