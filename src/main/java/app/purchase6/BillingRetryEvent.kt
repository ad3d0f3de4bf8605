/*
 * Payload-free singleton case of BillingEvent, shared by every sender and receiver.
 */
package app.purchase6

object BillingRetryEvent : BillingEvent()
