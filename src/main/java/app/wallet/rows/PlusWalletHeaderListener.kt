package app.wallet.rows

/**
 * Primary is used for Plus users without a pending purchase. Secondary is used for non-Plus users.
 */
interface PlusWalletHeaderListener {
    fun onPrimaryClicked()
    fun onSecondaryClicked()

    /** The header's event, which is its primary action. */
    fun onEvent() = onPrimaryClicked()
}
