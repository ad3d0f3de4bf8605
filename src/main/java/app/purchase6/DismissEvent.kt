/*
 * Payload-free singleton BillingEvent case, usable in the same exhaustive when as the others.
 */
package app.purchase6

object DismissEvent : BillingEvent()
