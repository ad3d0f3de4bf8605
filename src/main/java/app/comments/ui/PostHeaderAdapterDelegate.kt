/*
 * Creates the view holder for post header rows: it inflates the given layout and passes it, with
 * the optional options listener, to a PostHeaderViewHolder.
 */
package app.comments.ui

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder
import app.paging.Labeled

class PostHeaderAdapterDelegate(
    @LayoutRes
    itemLayoutId: Int,
    private val listener: CommentOptionsListener?,
) : ViewHolderFactory<Labeled>(itemLayoutId) {
    override fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder<*> =
        PostHeaderViewHolder(inflate2(viewGroup), listener)
}
