package app.listeners2

import android.view.View
import app.comments.ui.CommentsHeaderViewHolder

/**
 * The translate label of a comment header ([kind] 2, the slot the header's buttons give it):
 * shows the comment's translation.
 */
class CompositeClickListener(private val holder: CommentsHeaderViewHolder, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.showTranslatedContent()
    }
}
