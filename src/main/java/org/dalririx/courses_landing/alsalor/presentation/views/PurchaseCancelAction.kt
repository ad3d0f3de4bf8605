/*
 * Tells the dialog's listener, if set, about a cancel without dismissing.
 */
package org.dalririx.courses_landing.alsalor.presentation.views

class PurchaseCancelAction(private val dialog: AlsalorBundlePurchaseDialog): () -> Unit {

    override fun invoke() {
        dialog.listener?.onCancel()
    }
}
