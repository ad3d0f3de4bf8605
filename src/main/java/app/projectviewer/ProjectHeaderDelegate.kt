/*
 * Builds project header cells: inflates the given layout and passes it, with the row listener that
 * receives the header's clicks, to a ProjectHeaderViewHolder.
 */
package app.projectviewer

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder
import adapters.CommentRowListener
import app.paging.Labeled

class ProjectHeaderDelegate(
    @LayoutRes layout: Int,
    private val listener: CommentRowListener
) : ViewHolderFactory<Labeled>(layout) {
    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<*> {
        return ProjectHeaderViewHolder(inflate(parent), listener)
    }
}
