/*
 * A single callback, fired when the see-more-credits button is clicked.
 */
package app.wallet.rows

interface PlusWalletViewMoreListener {
    fun onViewMoreClicked()
}
