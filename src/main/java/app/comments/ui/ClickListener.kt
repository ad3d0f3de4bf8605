/*
 * Sends a click to one of five branches picked by kind. Each branch casts the holder and data to
 * the pair that kind expects, then either passes one field of the data to the holder's listener or
 * opens a link.
 */
package app.comments.ui

import android.view.View
import app.alerts.CountdownViewHolder
import app.projectviewer.ProjectViewerVideoRow
import app.projectviewer.VideoRowViewHolder
import app.search.filters.TopWordRow
import app.search.filters.TopWordViewHolder
import app.ui.openUrl
import app.viewholder5.BaseViewHolder

class ClickListener(
    private val holder: BaseViewHolder<*>,
    private val data: Any,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Kinds 0 to 3 match the constants below. Any other value, such as 4 or -1, goes to the
        // video-row branch.
        when (kind) {
            ARTICLE_CLICK -> {
                // If the holder or data has the wrong type for the kind, this cast throws
                // ClassCastException. The safe call skips the listener when it is null.
                holder as CommentsHeaderViewHolder
                data as CommentRow
                holder.listener?.onCommentClicked(data.commentId)
            }
            PROJECT_CLICK -> {
                holder as ImagePostRowViewHolder
                data as ImagePostRow
                holder.listener?.onTagClick(data.user?.id)
            }
            COMMUNITY_CLICK -> {
                holder as CountdownViewHolder
                data as String
                holder.listener?.onDismiss(data)
            }
            LESSON_CLICK -> {
                holder as TopWordViewHolder
                data as TopWordRow
                holder.listener?.showError(data.title)
            }
            else -> {
                holder as VideoRowViewHolder
                data as ProjectViewerVideoRow
                holder.context.openUrl(data.embedLink)
            }
        }
    }

    private companion object {
        const val ARTICLE_CLICK = 0
        const val PROJECT_CLICK = 1
        const val COMMUNITY_CLICK = 2
        const val LESSON_CLICK = 3
    }
}
