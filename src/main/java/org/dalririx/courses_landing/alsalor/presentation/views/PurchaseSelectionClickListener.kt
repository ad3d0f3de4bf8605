/*
 * Closes the purchase dialog, then passes the chosen pack's label to the dialog's listener, if one
 * is set.
 */
package org.dalririx.courses_landing.alsalor.presentation.views

import android.view.View

class PurchaseSelectionClickListener(
    private val dialog: AlsalorBundlePurchaseDialog,
    private val label: String
): (View) -> Unit {

    override fun invoke(it: View) {
        dialog.dismiss()
        dialog.listener?.onPackSelected(label)
    }
}
