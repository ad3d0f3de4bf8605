/*
 * Factory for the layout id it is given. It passes the view returned by inflate(parent), together
 * with the shared ImageLoader, into a new ImageRowViewHolder.
 */
package app.comments.ui

import android.view.ViewGroup
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

class RowDelegate(
    layoutId: Int,
    private val listener: ImageLoader
) : ViewHolderFactory<Labeled>(layoutId) {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<*> =
        app.comments.ui.ImageRowViewHolder(inflate(parent), listener)
}
