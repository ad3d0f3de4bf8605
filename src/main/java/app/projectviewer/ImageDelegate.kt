/*
 * Builds image card cells: inflates the given layout and hands it, with the comment card listener,
 * to a ProjectViewerCardViewHolder.
 */
package app.projectviewer

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder
import callbacks.CommentCardListener
import app.paging.Labeled

class ImageDelegate(
        @LayoutRes layout: Int,
        private val listener: CommentCardListener
) : ViewHolderFactory<Labeled>(layout) {
    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<*> {
        return ProjectViewerCardViewHolder(inflate(parent), listener)
    }
}
