/*
 * Forwards a no-argument callback to the dialog listener's retry request.
 */
package org.dalririx.payments.billing.presentation.dialogs

class CancelAction(
    private val dialog: PurchaseDialog
): () -> Unit {

    override fun invoke() {
        dialog.listener
            ?.onRetryRequested()
    }

}
