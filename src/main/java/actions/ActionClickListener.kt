/*
 * Routes a click on a row view to the listener of the view holder that set it up. The type picks
 * both the class the owner is cast to and the callback that gets the payload. Types 0 to 4 each
 * name one holder, and any other value falls to the task header holder. A type that does not match
 * its owner throws ClassCastException at click time.
 */
package actions

import android.view.View
import app.comments.ui.CommentRow
import app.comments.ui.CommentsHeaderViewHolder
import app.comments.ui.ImagePostRow
import app.comments.ui.ImagePostRowViewHolder
import app.alerts.CountdownViewHolder
import itemlists.ItemViewHolder
import listmodels.ItemView
import app.course.rows.TaskHeaderItemRow
import app.course.rows.TaskHeaderViewHolder

class ActionClickListener(
    val owner: Any,
    val type: Int,
    val payload: Any?
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> (owner as ActionFirstLevelViewHolder).listener.onActionSelected(payload as String)
            1 -> (owner as ItemViewHolder).listener.onItemClicked(payload as ItemView?)
            // A comment row with no user sends an empty id, while type 3 passes a null user id
            // through unchanged.
            2 -> (owner as CommentsHeaderViewHolder).listener?.onCommentClicked((payload as CommentRow).user?.id.orEmpty())
            3 -> (owner as ImagePostRowViewHolder).listener?.onTagClick((payload as ImagePostRow).user?.id)
            4 -> (owner as CountdownViewHolder).listener?.onLinkClicked(payload as String, null)
            else -> (owner as TaskHeaderViewHolder).listener?.onTextSelected((payload as TaskHeaderItemRow).teacher?.id.orEmpty())
        }
    }
}
