package dialogs

import androidx.fragment.app.DialogFragment

/**
 * A step run later on a dialog, chosen by kind: 0 (and any other) closes the dialog, as the editor does once its
 * keyboard is hidden.
 */
class DialogRunnable(private val dialog: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            else -> (dialog as DialogFragment).dismiss()
        }
    }
}
