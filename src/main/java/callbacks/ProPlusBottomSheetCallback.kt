package callbacks

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.dalririx.R
import org.dalririx.billing.presentation.dialogs.ProPlusPurchaseDialog

/**
 * Follows the Pro+ purchase sheet: expanded, the status bar takes the sheet's white; otherwise it
 * is left clear, and a hidden sheet closes its dialog.
 */
class ProPlusBottomSheetCallback(val dialog: ProPlusPurchaseDialog) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_EXPANDED -> dialog.setStatusBarColor(R.color.white)
            BottomSheetBehavior.STATE_HIDDEN -> dialog.dismiss()
            else -> dialog.setStatusBarColor(android.R.color.transparent)
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
}
