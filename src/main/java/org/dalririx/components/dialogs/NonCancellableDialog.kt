/*
 * A BasicDialog that can't be cancelled by touching outside or by cancel, with a BackKeyListener
 * for key events.
 */
package org.dalririx.components.dialogs

import android.app.Dialog
import android.os.Bundle
import app.ui.applyDialogAnimation
import keylisteners.BackKeyListener

open class NonCancellableDialog : BasicDialog() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Runs again after BasicDialog's own call on the same dialog.
            applyDialogAnimation()
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            setOnKeyListener(BackKeyListener())
        }
    }
}
