/*
 * Data-free singleton billing state, one case of BillingProcessState.
 */
package app.billing

object BillingProcessFinished : BillingProcessState()
