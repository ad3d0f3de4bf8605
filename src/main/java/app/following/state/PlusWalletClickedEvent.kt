/*
 * Immutable data class holding the isPlus and isFreeTrial flags, extending ViewStateBase.
 */
package app.following.state

data class PlusWalletClickedEvent(
    val isPlus: Boolean,
    val isFreeTrial: Boolean
): ViewStateBase()
