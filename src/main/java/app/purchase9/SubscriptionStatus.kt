/*
 * Status is unknown, loading, or success with a buy-enabled flag.
 */
package app.purchase9

sealed class SubscriptionStatus {
    object Unknown : SubscriptionStatus()
    object Loading : SubscriptionStatus()
    data class Success(val isBuySubscriptionEnabled: Boolean) : SubscriptionStatus()
}
