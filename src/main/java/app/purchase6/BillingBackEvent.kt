/*
 * Singleton billing event with no payload, one case of the sealed BillingEvent.
 */
package app.purchase6

object BillingBackEvent : BillingEvent()
