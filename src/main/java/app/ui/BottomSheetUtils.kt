/*
 * Attaches `BottomSheetShowListener` to the fragment's dialog; nothing happens while the dialog is
 * null.
 */
package app.ui

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

internal fun BottomSheetDialogFragment.setupBottomSheetShowListener() {
    
    dialog?.setOnShowListener(BottomSheetShowListener())
}
