package dialoglisteners

import android.view.View
import androidx.fragment.app.DialogFragment
import org.dalririx.livestream.presentation.dialog.LiveFatalErrorDialog
import org.dalririx.livestream.presentation.dialog.LiveRatingDialog

/**
 * The closing button of a live class dialog: tells the dialog's listener that it was dismissed
 * (the fatal error left, the rating skipped) and closes it.
 */
class DialogClickListener(private val dialog: DialogFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        when (dialog) {
            is LiveFatalErrorDialog -> dialog.listener?.onFatalErrorDismissed()
            is LiveRatingDialog -> dialog.listener?.onRatingDismissed()
        }
        dialog.dismiss()
    }
}
