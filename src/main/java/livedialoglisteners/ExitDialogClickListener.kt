package livedialoglisteners

import android.view.View
import org.dalririx.livestream.presentation.dialog.LiveExitDialog

/**
 * The buttons of the leave-the-class dialog: [action] 0 confirms leaving, 1 cancels. Either way
 * the dialog closes.
 */
class ExitDialogClickListener(
    private val dialog: LiveExitDialog,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> dialog.listener?.onLeaveConfirmed()
            else -> dialog.listener?.onExitCancelled()
        }
        dialog.dismiss()
    }
}
