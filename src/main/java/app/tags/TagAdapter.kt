/*
 * Creates a TagViewHolder around the view that the inherited inflate makes for the parent, while
 * the base factory keeps the layout id.
 */
package app.tags

import android.view.ViewGroup
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

internal class TagAdapter(layoutId: Int) : ViewHolderFactory<Labeled>(layoutId) {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<*> {
        return TagViewHolder(inflate(parent))
    }
}
