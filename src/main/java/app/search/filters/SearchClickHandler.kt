/*
 * Routes a view click to one of four actions chosen by kind, casting target to the type that
 * action needs. A target of any other type throws ClassCastException, and a null target fails the
 * cast too.
 */
package app.search.filters

import android.view.View
import com.facebook.login.widget.ToolTipPopup
import org.dalririx.components.dialogs.BasicDialog
import org.dalririx.player.main.presentation.views.CustomPlayerView
import org.dalririx.proactiveratings.dialog.ThanksRatingDialog

// kind selects which click action runs on the target
class SearchClickHandler(
    val target: Any?,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val holder = target as SearchCourseByCategoryViewHolder
                val checkBox = holder.binding.progress
                // Flipping the check state fires the checked-change listener that bindItem
                // attached, so a click anywhere on the row acts like tapping the box.
                checkBox.isChecked = !checkBox.isChecked
            }
            1 -> (target as ToolTipPopup).dismiss()
            2 -> {
                val playerView = target as CustomPlayerView
                playerView.pause()
                playerView.playerListener?.onPauseClicked(true)
            }
            else -> {
                // Any kind other than 0, 1 or 2 lands here, including negative values.
                val dialog: BasicDialog = target as ThanksRatingDialog
                dialog.closeDialog("ThanksRatingDialog")
            }
        }
    }
}
