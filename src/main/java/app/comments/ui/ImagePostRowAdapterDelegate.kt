/*
 * Creates an ImagePostRowViewHolder over the layout inflated for this delegate's view id, handing
 * it the optional CommentActionListener that receives its taps.
 */
package app.comments.ui

import android.view.ViewGroup
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

class ImagePostRowAdapterDelegate(
    viewId: Int,
    private val listener: CommentActionListener?
) : ViewHolderFactory<Labeled>(viewId) {

    override fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder<*> =
        ImagePostRowViewHolder(view = viewGroup.inflate(), listener = listener)
}
