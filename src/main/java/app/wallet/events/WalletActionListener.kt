/*
 * Callbacks for dismissing, following a link, submitting a code or retrying.
 */
package app.wallet.events

interface WalletActionListener {
    fun onDismissed()
    fun onLinkClicked(link: String)
    fun onCodeSubmitted(code: String)
    fun onRetry()
}
