/*
 * When the dialog shows, finds its bottom sheet view, sets that view's behavior state, and turns
 * on `skipCollapsed` for the dialog's behavior.
 */
package app.ui

import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class BottomSheetShowListener : DialogInterface.OnShowListener {

    override fun onShow(dialogInterface: DialogInterface?) {
        // Any other dialog type, or null, makes this cast throw.
        val d = dialogInterface as BottomSheetDialog

        // `!!` throws if the dialog's layout has no `design_bottom_sheet` view.
        val bottomSheet: View = d.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!

        BottomSheetBehavior.from(bottomSheet).setState(3)

        // getBehavior creates the dialog's behavior first when it has none yet.
        d.behavior.skipCollapsed = true
    }

}
