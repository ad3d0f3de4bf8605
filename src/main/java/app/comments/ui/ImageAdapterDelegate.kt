/*
 * Creates a CommentsHeaderViewHolder over the layout inflated for this delegate's view id and
 * passes it the optional CommentActions listener.
 */
package app.comments.ui

import android.view.ViewGroup
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

class ImageAdapterDelegate(
    viewId: Int,
    private val listener: CommentActions?
) : ViewHolderFactory<Labeled>(viewId) {

    override fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder<*> {
        val viewHolderView = viewGroup.inflate()
        return CommentsHeaderViewHolder(view = viewHolderView, listener = listener)
    }
}
