/*
 * Sealed root of billing events, so a when over it can be exhaustive without else.
 */
package app.purchase6

sealed class BillingEvent
