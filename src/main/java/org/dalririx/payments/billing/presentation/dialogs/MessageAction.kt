/*
 * Click handler that dismisses the dialog, then passes its stored string to the listener's
 * URL-opening callback.
 */
package org.dalririx.payments.billing.presentation.dialogs

import android.view.View

class MessageAction(
    private val dialog: PurchaseDialog,
    private val message: String
): (View) -> Unit {

    override fun invoke(
        view: View
    ) {
        dialog.dismiss()
        dialog.listener?.onOpenUrl(
            message
        )
    }

}
