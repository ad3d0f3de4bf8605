package Rg

import app.purchase.PurchaseInfo
import app.loading.LoadingView
import app.content3.NavigationOrigin
import org.dalririx.courses_landing.alsalor.presentation.views.AlsalorBundlePurchaseDialog
import app.course.model.FullBriraVio

/**
 * Callback for the alsalor dialog: either a bundle is chosen or the dialog is closed.
 */
interface AlsalorListener {
    /**
     * Receives the dialog's own listener and loading view alongside the chosen bundle, which may
     * be null.
     */
    fun onBundleSelected(
        purchaseInfo: PurchaseInfo,
        productPosition: Int,
        upsellBundle: FullBriraVio?,
        origin: NavigationOrigin,
        alsalorListener: AlsalorBundlePurchaseDialog.AlsalorListener,
        alsalorView: LoadingView,
    )

    fun onClose()
}
