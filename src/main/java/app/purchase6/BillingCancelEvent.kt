/*
 * Payload-free BillingEvent case; as an object, every use is the same instance.
 */
package app.purchase6

object BillingCancelEvent : BillingEvent()
