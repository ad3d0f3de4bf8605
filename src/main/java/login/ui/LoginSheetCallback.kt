/*
 * Forwards bottom sheet state changes to the login sheet fragment. Reaching the expanded state
 * calls the fragment's expandSheet, and reaching the collapsed state calls the companion's
 * collapseSheet with the fragment. Slide events and all other states are ignored.
 */
package login.ui

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.dalririx.signInUp.presentation.customViews.LoginBottomSheetDialogFragment

class LoginSheetCallback(private val fragment: LoginBottomSheetDialogFragment) :
    BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_EXPANDED -> fragment.expandSheet()
            BottomSheetBehavior.STATE_COLLAPSED -> LoginBottomSheetDialogFragment.Companion.collapseSheet(fragment)
        }
    }
}
