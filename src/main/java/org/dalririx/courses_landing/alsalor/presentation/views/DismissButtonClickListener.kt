/*
 * Closes the purchase dialog first, then asks its listener, if set, to reset.
 */
package org.dalririx.courses_landing.alsalor.presentation.views

import android.view.View

class DismissButtonClickListener(private val dialog: AlsalorBundlePurchaseDialog): (View) -> Unit {

    override fun invoke(it: View) {
        dialog.dismiss()
        dialog.listener?.onReset()
    }
}
