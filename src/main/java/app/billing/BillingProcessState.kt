/*
 * Sealed root of billing states, so a when over its subclasses can be exhaustive.
 */
package app.billing

sealed class BillingProcessState
