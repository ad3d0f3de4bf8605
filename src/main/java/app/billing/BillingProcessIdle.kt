/*
 * Data-free singleton billing state; as an object, there is only one instance.
 */
package app.billing

object BillingProcessIdle : BillingProcessState()
