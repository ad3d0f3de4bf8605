package app.dispatch3

import android.widget.TextView
import app.content3.NavigationOrigin
import org.dalririx.payments.credits.ui.dialogs.PurchaseCreditsDialog

// The credit purchase dialog's calls of this package's purchase branch, under the names it uses.

/** Where the purchase started, as the dialog was opened with it. */
@Suppress("DEPRECATION")
internal val PurchaseCreditsDialog.navigationOrigin: NavigationOrigin
    get() = requireArguments().getSerializable("NAVIGATION_ORIGIN") as NavigationOrigin

/** The dialog's error state; [onMessageShown] gets the message view once it shows. */
internal fun PurchaseCreditsDialog.showErrorState(titleRes: Int, messageRes: Int, onMessageShown: ((TextView) -> Any?)? = null) =
    if (onMessageShown == null) PurchaseCreditsDialog.showError(this, titleRes, messageRes)
    else PurchaseCreditsDialog.showError(this, titleRes, messageRes) { onMessageShown(it) }
