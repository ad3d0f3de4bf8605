package livedialoglisteners

import android.view.View
import org.dalririx.livestream.presentation.dialog.LiveBooleanDialog
import org.dalririx.livestream.presentation.dialog.LiveBooleanDialog.Companion.getFeedbackId

/**
 * The buttons of a yes/no feedback question: [action] 0 answers no (thumbs down), 1 answers yes
 * (thumbs up), 2 is "not now". Either way the dialog closes.
 */
class BooleanDialogClickListener(
    private val dialog: LiveBooleanDialog,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> dialog.listener?.onFeedbackAnswered(dialog.getFeedbackId(), false)
            1 -> dialog.listener?.onFeedbackAnswered(dialog.getFeedbackId(), true)
            else -> dialog.listener?.onNotNowClicked()
        }
        dialog.dismiss()
    }
}
