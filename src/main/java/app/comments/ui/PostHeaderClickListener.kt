/*
 * Sends one click to the right listener for one of five view holder kinds, chosen by an integer
 * tag. Each branch casts the stored holder and item to the types that tag expects, reads the
 * holder's listener and forwards an id, a URL or a transition bundle. A tag whose holder or item
 * has a different type fails the cast at click time.
 */
package app.comments.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import briravio.rows.BriraVioDelegate as BriraVioAdapterDelegate
import extensions.sceneTransitionBundle
import app.viewholder5.BaseViewHolder
import app.profile.items.PaymentMethodViewHolder
import app.profile.items.UsedPaymentMethodRow
import projects.ProjectStatics
import app.projectviewer.ProjectViewerCardViewHolder
import app.projectviewer.ProjectViewerImageRow

/**
 * Shared click handler for several view holders; [tag] selects the holder type and action.
 */
class PostHeaderClickListener(
    private val holder: BaseViewHolder<*>,
    private val item: Any?,
    private val tag: Int,
) : View.OnClickListener {

    /**
     * The holder and item are fixed at construction, so every click on the view repeats the same
     * call with the same data.
     */
    override fun onClick(view: View?) {
        when (tag) {
            0 -> {
                val hold = this.holder as CommentViewHolder
                val commentRow = this.item as CommentsHeaderRow
                val listener = hold.listener ?: return
                listener.onImageClick(commentRow.user?.id)
            }
            1 -> {
                val holder1 = this.holder as CommentActionsViewHolder
                val topicLikeCommentRow = this.item as TopicLikeCommentRow
                val votedByUser = topicLikeCommentRow.votedByUser
                val listener = holder1.listener
                // A row the user has voted on collapses its replies. Otherwise the replies are
                // expanded, but only when a listener is set.
                if (votedByUser) {
                    listener?.onRepliesCollapsed()
                } else {
                    if (votedByUser || listener == null) {
                        return
                    }
                    listener.onRepliesExpanded()
                }
            }
            2 -> {
                val holder2 = this.holder as BriraVioAdapterDelegate.BriraVioViewHolder
                // For tag 2 the item is a nullable URL string, passed on unchanged.
                val url = this.item as String?
                val clickListener = holder2.clickListener
                if (clickListener != null) {
                    clickListener.onBriraVioClick(url)
                }
            }
            3 -> {
                val holder3 = this.holder as PaymentMethodViewHolder
                val usedPaymentMethodRow = this.item as UsedPaymentMethodRow
                val listener2 = holder3.listener
                if (listener2 != null) {
                    // Only the payment method's id is passed on, and nothing happens without a
                    // listener.
                    listener2.onPaymentMethodSelected(usedPaymentMethodRow.paymentMethodId)
                }
            }
            else -> {
                // Every tag other than 0 to 3 lands here. The full-screen view opens only when the
                // holder's context is an AppCompatActivity, because the scene transition bundle is
                // built from it. In any other context the click does nothing.
                val holder4 = this.holder as ProjectViewerCardViewHolder
                val projectViewerImageRow = this.item as ProjectViewerImageRow
                val context = holder4.context
                val optionsBundle: Bundle? = (context as? AppCompatActivity)?.let {
                    sceneTransitionBundle(
                        it,
                        view!!,
                        2131886628
                    )
                }
                if (optionsBundle != null) {
                    holder4.listener
                        .openFullScreen(
                            optionsBundle,
                            ProjectStatics.initialStateFactory(
                                projectViewerImageRow.projectFullScreen,
                                projectViewerImageRow.imagePath
                            )
                        )
                }
            }
        }
    }
}
