package app.listeners2

import android.view.View
import app.comments.ui.CommentsHeaderViewHolder

/**
 * The like button of a comment header ([kind] 2, the slot the header's buttons give it): a liked
 * comment is unliked, any other is liked, as the header's own button does.
 */
class PermissionClickListener(private val holder: CommentsHeaderViewHolder, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (holder.likeButton.isSelected) holder.onClose() else holder.onRetry()
    }
}
