package app.comments.ui

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

/** The replies to a post, each shown as a post row; every holder reports to the same [callbacks]. */
class RepliesAdapterDelegate(
    @LayoutRes itemLayoutId: Int,
    private val callbacks: CommentsCallbacks,
) : ViewHolderFactory<Labeled>(itemLayoutId) {
    override fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder<*> =
        PostRowViewHolder(inflate(viewGroup), callbacks)
}
