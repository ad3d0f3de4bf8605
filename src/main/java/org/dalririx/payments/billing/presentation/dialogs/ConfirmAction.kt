/*
 * Click handler that dismisses the dialog first, then asks its listener, if present, to close.
 */
package org.dalririx.payments.billing.presentation.dialogs

import android.view.View

class ConfirmAction(
    private val dialog: PurchaseDialog
): (View) -> Unit {

    override fun invoke(
        view: View
    ) {
        dialog.dismiss()
        dialog.listener?.onCloseRequested()
    }
}
