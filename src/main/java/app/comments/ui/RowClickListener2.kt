/*
 * A click listener that dispatches on kind over five cases, each with its own target and payload
 * types. The cases report a post unless its topic is closed, run an action and then dismiss a
 * bottom sheet dialog, or report a lesson action. The last two toggle a wallet tooltip and toggle
 * a like on a comment. Casts throw ClassCastException if the constructor arguments don't match the
 * kind.
 */
package app.comments.ui

import android.view.View
import app.download.lessons.LessonViewHolder as PeldeRoViewHolder
import app.download.lessons.PeldeRoRow
import app.wallet.rows.PlusWalletCreditRow
import app.wallet.rows.PlusWalletCreditRowViewHolder
import app.ui.startAnimationWithDefaults
import app.ui.startFadeAnimation
import app.ui.setVisible
import app.animation.restartReverse
import app.animation.toggleAnimationWithInterval
import app.projectviewer.CommentRow
import app.projectviewer.CommentViewHolder
import org.dalririx.lesson_row.dialog.LessonBottomSheetDialog

class RowClickListener2(
    val target: Any,
    val kind: Int,
    val payload: Any
) : View.OnClickListener {
    /**
     * Shortcut for kind 1, where the action runs before the dialog is dismissed.
     */
    constructor(action: Function0<*>, dialog: LessonBottomSheetDialog) : this(action, 1, dialog)
    override fun onClick(view: View) {
        val target = target
        val payload = payload
        when (kind) {
            0 -> {
                val holder = target as PostRowViewHolder
                val item = payload as PostRow
                if (!item.isTopicClosed) {
                    holder.listener?.onReportComment(item.postId)
                }
            }
            1 -> {
                val owner = target as Function0<*>
                val fragment = payload as LessonBottomSheetDialog

                owner.invoke()
                fragment.dismiss()
            }
            2 -> {
                val holder = target as PeldeRoViewHolder
                val item = payload as
                        PeldeRoRow
                // The dialog state passed is fixed at ERROR, whatever the row holds.
                holder.listener?.onLessonActionClicked(item.courseId, item.lessonId, item.size,
                    item.categoryId, LessonBottomSheetDialog.State.ERROR, item.basic)
            }
            3 -> {
                val item = target as PlusWalletCreditRow
                val holder = payload as PlusWalletCreditRowViewHolder
                val isVisible = item.tooltipShown
                val tooltip = holder.tooltip
                // A shown tooltip only gets the default animation, with no visibility call here,
                // while a hidden one fades in and is made visible. The flag is then flipped, so
                // successive clicks alternate between the two branches.
                if (isVisible) {
                    tooltip.startAnimationWithDefaults()
                } else if (!isVisible) {
                    tooltip.startFadeAnimation()
                    tooltip.setVisible()
                }
                val newValue = !item.tooltipShown
                item.tooltipShown = newValue
            }
            else -> {
                val holder = target as CommentViewHolder
                val item = payload as CommentRow
                val comment = item.comment
                val isVoted = comment.votedByUser
                val commentId = comment.id
                val listener = holder.listener

                // Stores the new vote state and shifts the known vote count by one.
                fun setLikeState(voted: Boolean) {
                    comment.votedByUser = voted
                    val count = comment.votesCount
                    // A null count stays null; otherwise, for example, 4 becomes 5 on voting and 3
                    // on unvoting.
                    val newCount = if (voted) count?.plus(1) else count?.minus(1)
                    comment.votesCount = newCount
                    holder.updateLikesCounter(newCount)
                }

                val binding = holder.binding

                // The listener is told the new state, false when the comment was voted, before the
                // local comment and counter change. Any result from the listener is not used, so
                // the local update happens regardless.
                if (isVoted) {
                    binding.likeAnimation.restartReverse()
                    listener.onCommentLikeClicked(comment, false)
                    setLikeState(voted = false)
                }

                else if (!isVoted) {
                    binding.likeAnimation.toggleAnimationWithInterval(2)
                    listener.onCommentLikeClicked(comment, true)
                    setLikeState(voted = true)
                }

            }
        }
    }
}
