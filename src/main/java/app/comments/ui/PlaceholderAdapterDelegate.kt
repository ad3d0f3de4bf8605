/*
 * Creates a ContentViewHolder over the layout inflated for this delegate's view id. Unlike the
 * other delegates, it passes no listener.
 */
package app.comments.ui

import android.view.ViewGroup
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

class PlaceholderAdapterDelegate(
    viewId: Int
) : ViewHolderFactory<Labeled>(viewId) {

    override fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder<*> {
        val viewHolderView = viewGroup.inflate()
        return ContentViewHolder(view = viewHolderView)
    }
}
