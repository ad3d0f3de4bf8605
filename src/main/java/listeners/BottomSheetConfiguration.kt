package listeners

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Opens the sheet fully expanded, with no collapsed step on the way down, once its dialog shows.
 * Call it after the dialog is created (from onCreateView on).
 */
fun BottomSheetDialogFragment.configureBottomSheet() {
    dialog?.setOnShowListener { shown ->
        val behavior = (shown as BottomSheetDialog).behavior
        behavior.skipCollapsed = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
