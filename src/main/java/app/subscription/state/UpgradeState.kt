/*
 * Upgrade states: loading, empty, or succeeded, with the renewal time held as a plain string.
 */
package app.subscription.state

sealed class UpgradeState {
    object UpgradeLoading : UpgradeState()
    object UpgradeEmpty : UpgradeState()
    data class UpgradeSucceed(val renewalAt: String) : UpgradeState()
}
