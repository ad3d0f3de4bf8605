/*
 * Routes a click to one of six behaviours, chosen by the integer actionType. Owner and payload are
 * cast to the pair that code expects, and a mismatch throws ClassCastException. Code 0 toggles a
 * like on a post row, updating both the row and its button. Codes 1, 2 and 4 pass a filter, a
 * lesson or a plan id to the holder's listener. Code 3 fires the floating-action callback, and any
 * other code opens the comment author's profile.
 */
package app.comments.ui

import android.view.View
import app.course.mapping.CommonUtils
import app.download.lessons.PeldeRoRow
import app.projectviewer.ProjectViewerOneCommentRow as CommentRow
import app.search.filters.ChipRowViewHolder
import app.search.filters.SearchCourseByCategoryRow
import app.plus2.PlusPlanRowDelegate
import app.plus2.PlusSubscriptionPlanRow
import org.dalririx.floating_actions.presentation.view.FloatingActions
import views.AbstractFrameView

internal class RowActionListener(
    private val owner: Any,
    private val actionType: Int,
    private val payload: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                val holder = owner as PostRowViewHolder
                val row = payload as PostRow
                // A closed topic ignores like taps entirely: no callback, count or button change.
                if (!row.isTopicClosed) {
                    val votedByUser = CommonUtils.orFalse(row.votedByUser)
                    val listener = holder.listener
                    val likeButton = holder.likeButton
                    val postId = row.postId
                    // The count moves opposite to the current vote. For example, a voted row with
                    // 10 likes calls onShareClick, drops to 9 and animates to deselected. An
                    // unvoted row calls onLinkClick and rises to 11.
                    if (votedByUser) {
                        listener?.onShareClick(postId)
                        row.likesCount = row.likesCount - 1
                        likeButton.setSelectedAnimated(false, true)
                    } else if (!votedByUser) {
                        listener?.onLinkClick(postId)
                        row.likesCount = row.likesCount + 1
                        likeButton.setSelectedAnimated(true, true)
                    }
                    // The label is set from the row after the change, so button and row show the
                    // same count.
                    likeButton.setLikesCount(row.likesCount)
                    // Flipped only after the branch has read the old value, so the result equals
                    // the opposite of the local votedByUser and is never null.
                    row.votedByUser = !CommonUtils.orFalse(row.votedByUser)
                }
            }
            1 -> {
                val holder = owner as ChipRowViewHolder
                val row = payload as SearchCourseByCategoryRow
                val listener = holder.listener
                listener?.onRowAction(row.filter)
            }
            2 -> {
                val holder = owner as app.download.lessons.LessonViewHolder
                val row = payload as PeldeRoRow
                val listener = holder.listener
                listener?.onLessonDownload(row.lessonId, row.courseId, row.basic, row.categoryId)
            }
            3 -> {
                val actions = owner as FloatingActions
                val frameView = payload as AbstractFrameView
                actions.floatingActionListener?.invoke(frameView)
            }
            4 -> {
                val holder = owner as PlusPlanRowDelegate.PlanRowViewHolder
                val row = payload as PlusSubscriptionPlanRow
                val listener = holder.listener
                listener?.onPlanClicked(row.planId)
            }
            else -> {
                val row = owner as CommentRow
                val holder = payload as CommentRow.CommentViewHolder
                val user = row.comment.user
                // Nothing happens when the comment has no user or the user has no id.
                if (user != null) {
                    val userId = user.id
                    if (userId != null) {
                        holder.listener.onUserClicked(userId)
                    }
                }
            }
        }
    }
}
