/*
 * Singleton subscription view state with no data, like Visible.
 */
package app.purchase9

object Hidden: SubscriptionViewState()
