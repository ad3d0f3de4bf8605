/*
 * Reports long clicks to the holder's listener with its adapter position and always consumes the
 * event.
 */
package app.comments.ui

import android.view.View

class ImageLongClickListener(private val holder: TopicLikeCommentViewHolder) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        holder.listener?.onItemLongClick(v, holder.bindingAdapterPosition)
        return true
    }
}
