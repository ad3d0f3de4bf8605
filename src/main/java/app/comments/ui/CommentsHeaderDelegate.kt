/*
 * Builds comment header view holders by inflating the given layout and wrapping it in a
 * CommentViewHolder that reports to the supplied row listener.
 */
package app.comments.ui

import android.view.ViewGroup
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

class CommentsHeaderDelegate(
    layout: Int,
    private val listener: CommentsRowListener
) : ViewHolderFactory<Labeled>(layout) {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<*> {
        val v = inflate(parent)
        return CommentViewHolder(v, listener)
    }
}
