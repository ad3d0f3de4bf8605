/*
 * Binds a ProjectViewerUserActionsRow to a like icon, its Lottie animation, and the vote and
 * comment count labels. The required child views are looked up when the holder is built, and
 * construction throws if any of them is missing. bindItem first sets or clears the click
 * listeners. It then posts the visual update through binding.target, so the icon state and counts
 * are applied later on the message queue, not inside bindItem.
 */
package app.projectviewer

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.mivero.usecase.CallbackDispatcher
import app.paging.Identifiable
import callbacks.CommentCardListener
import app.viewholder5.BaseViewHolder
import com.airbnb.lottie.LottieAnimationView
import androidx.viewbinding.ViewBindings

class UserActionsViewHolder(
   view: View ,
    val listener : CommentCardListener
) : BaseViewHolder<Identifiable>(view) {

    /**
     * Each lookup throws a NullPointerException naming the missing resource, so a layout without
     * one of these ids fails when the holder is created, not when it is bound.
     */
    val likeIcon : ImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.likeIcon) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
        R.id.likeIcon)}")


    val votesCountView : TextView = ViewBindings.findChildViewById<TextView>(view, R.id.votesCountTextView) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.votesCountTextView)}")

    val animationView : LottieAnimationView = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.animationLottieAnimation) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.animationLottieAnimation)}")

    val commentsCountView : TextView = ViewBindings.findChildViewById<TextView>(view, R.id.commentsCountTextView) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.commentsCountTextView)}")

   /**
    * The root view is cast to LinearLayout, so this holder throws ClassCastException if the
    * inflated layout has a different root type.
    */
   val binding = CallbackDispatcher(
       view as LinearLayout,
       likeIcon,
       votesCountView ,
       animationView,
       commentsCountView
   )

    companion object {
        const val VIEW_TYPE_ID = 0
    }

    override fun bindItem(item: Identifiable) {


        val viewModel = item as ProjectViewerUserActionsRow

        // Click callbacks depend on the row already held by this holder
        val current = boundItem as ProjectViewerUserActionsRow?
        if (current != null && current.enableCallback) {

            // The animation and the static icon both report the same click, because the posted
            // update makes only one of them visible at a time.
            animationView.setOnClickListener {
                listener.onLikeHeartClicked()
            }


            likeIcon.setOnClickListener {
                listener.onLikeHeartClicked()
            }
        } else {
            // Holders are reused, so clearing the listeners stops a recycled holder from keeping
            // clicks left over from an earlier row that allowed them.
            animationView.setOnClickListener(null)
            likeIcon.setOnClickListener(null)
        }



        (binding.target as View).post {

            val resources = (binding.target as View).resources
            // A pending state takes priority over the stored vote. For example, with
            // votesCountWithoutUser 4, pendingState true shows 5, and pendingState false shows 4
            // even when votedByUser is true.
            val votedByUser = viewModel.pendingState ?: viewModel.votedByUser
            val votesCount = viewModel.votesCountWithoutUser + if (votedByUser) 1 else 0

            // The flag is reset before playing, so the animation runs once. A later bind of the
            // same row object shows the static icon instead.
            if (viewModel.animateLikeHeart) {
                viewModel.animateLikeHeart = false
                likeIcon.visibility = View.GONE
                animationView.visibility = View.VISIBLE
                animationView.playAnimation()
            } else {
                animationView.visibility = View.GONE
                likeIcon.visibility = View.VISIBLE
            }

            likeIcon.isSelected = votedByUser

            // The count is passed twice: first to pick the plural form, then as the format
            // argument.
            votesCountView.text = resources.getQuantityString(
                R.plurals.vote_count,
                votesCount,
                votesCount
            )

            commentsCountView.text = resources.getQuantityString(
                R.plurals.comment_count,
                viewModel.commentsCount,
                viewModel.commentsCount
            )
        }

    }

}
