/*
 * Singleton BillingEvent case with no data; one instance exists for the whole process.
 */
package app.purchase6

object BillingStartEvent : BillingEvent()
