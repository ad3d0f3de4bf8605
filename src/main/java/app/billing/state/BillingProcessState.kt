/*
 * Sealed base of the billing process states, such as started and not started.
 */
package app.billing.state

sealed class BillingProcessState
