package app.purchase.callbacks

import app.content3.NavigationOrigin
import app.text.util.DispatchAction

/**
 * Actions the purchase screen reports: button taps, URL opening, dispatched actions and navigation
 * requests.
 */
interface PurchaseCallbacks {
    fun onBuyClicked()
    fun onClaimPlusClicked()
    fun onOpenUrl(url: String)
    fun onRedeemCreditsClicked()
    fun onSubscribeClicked()
    fun onRetryClicked()
    fun onDispatchAction(action: DispatchAction)
    fun onCloseClicked()
    fun onRestorePurchasesClicked()
    fun onNavigate(destination: String, origin: NavigationOrigin)
    fun onDismiss()
    fun onBack()
    fun onRetry()
    fun onContinue()
    /** A gift Plus subscription covers the plan: the purchase screen is done. */
    fun onClose()
    /** The gift code can't pay for the plan [planId]: the payment is chosen again. */
    fun onError(planId: String)
}
