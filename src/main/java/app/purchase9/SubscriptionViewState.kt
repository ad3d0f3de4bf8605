/*
 * Sealed root for subscription view states: Hidden, Visible and Success.
 */
package app.purchase9

sealed class SubscriptionViewState {
}
