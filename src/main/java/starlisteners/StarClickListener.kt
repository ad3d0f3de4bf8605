package starlisteners

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import org.dalririx.livestream.presentation.customview.StarView
import org.dalririx.livestream.presentation.dialog.LiveRatingDialog

/**
 * A tap on a rating star: the stars up to the tapped one light up, the rating goes to the
 * dialog's listener with the question's FEEDBACK_ID, and the dialog closes.
 */
class StarClickListener(
    private val dialog: LiveRatingDialog,
    private val star: StarView
) : View.OnClickListener {

    override fun onClick(view: View) {
        (star.parent as? ViewGroup)?.children?.filterIsInstance<StarView>()?.forEach {
            it.setState(if (it.starNumber <= star.starNumber) StarView.StarState.SELECTED else StarView.StarState.UNSELECTED)
        }
        val feedbackId = dialog.arguments?.getLong("FEEDBACK_ID") ?: 0L
        dialog.listener?.onRatingSubmitted(feedbackId, star.starNumber)
        dialog.dismiss()
    }
}
