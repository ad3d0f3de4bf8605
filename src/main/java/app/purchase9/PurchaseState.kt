/*
 * Sealed root for purchase states, extended by BuySubscription in this package.
 */
package app.purchase9

sealed class PurchaseState {
}
