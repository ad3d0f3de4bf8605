package app.comments.ui

import android.view.View
import app.paging.Identifiable
import app.viewholder5.BaseViewHolder
import org.dalririx.buttons.LikeButton

/**
 * Holds the like button under a post. A tap on it collapses or expands the replies through
 * [listener], as PostHeaderClickListener decides from the row's vote.
 */
class CommentActionsViewHolder(
    view: View,
    val listener: CommentsRepliesListener?
) : BaseViewHolder<Identifiable>(view) {

    val likeButton: LikeButton = view.findViewById(R.id.likeButton)

    override fun bindItem(item: Identifiable) {
        val row = item as TopicLikeCommentRow
        likeButton.isEnabled = !row.isLocked
        likeButton.setLikesCount(row.likesCount)
        likeButton.setOnClickListener(PostHeaderClickListener(this, row, 1))
    }
}
