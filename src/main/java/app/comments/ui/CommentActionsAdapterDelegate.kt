package app.comments.ui

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

/** The like and reply actions under a post; every holder reports to the same [listener]. */
class CommentActionsAdapterDelegate(
    @LayoutRes itemLayoutId: Int,
    private val listener: CommentsRepliesListener?,
) : ViewHolderFactory<Labeled>(itemLayoutId) {
    override fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder<*> =
        CommentActionsViewHolder(inflate(viewGroup), listener)
}
