/*
 * The screen side of a credit purchase. It shows and hides a loading state and presents purchase
 * options with the credit count, origin, listener and loading view.
 */
package app.payments.credits

import app.loading.LoadingView
import app.content3.NavigationOrigin
import app.purchase.PurchaseInfo
import org.dalririx.payments.credits.ui.dialogs.PurchaseCreditsDialog

interface PurchaseCreditsView {

    fun showLoading()

    fun showPurchaseOptions(purchaseInfo: PurchaseInfo, credits: Int, origin: NavigationOrigin, purchaseCreditsListener: PurchaseCreditsDialog.PurchaseCreditsListener, viewType: LoadingView)

    fun hideLoading()

}
