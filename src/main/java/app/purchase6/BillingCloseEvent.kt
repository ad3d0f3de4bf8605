/*
 * Payload-free singleton case of BillingEvent, matched by is or by equality alike.
 */
package app.purchase6

object BillingCloseEvent : BillingEvent()
