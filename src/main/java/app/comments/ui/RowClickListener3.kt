package app.comments.ui

import android.view.View
import app.projectviewer.ProjectViewerOneCommentRow

/**
 * The avatar of a full project comment: opens its author's profile through the holder's listener.
 * [kind] is the slot the comment rows give it (2); a comment without an author opens none.
 */
class RowClickListener3(
    private val holder: ProjectViewerOneCommentRow.CommentViewHolder,
    val kind: Int,
    private val row: ProjectViewerOneCommentRow,
) : View.OnClickListener {
    override fun onClick(v: View) {
        row.comment.user?.id?.let { holder.listener.onAvatarClick(it) }
    }
}
