/*
 * Singleton subscription event with no payload, usable as a plain signal.
 */
package subscription2

object SubscriptionEventCompanion : SubscriptionEvent()
