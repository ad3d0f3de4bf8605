/*
 * Builds a DefaultViewHolder around a view inflated from the given layout, not attached to the
 * parent, for Labeled rows.
 */
package app.viewholder4

import android.view.ViewGroup
import app.paging.Labeled
import app.viewholder5.BaseViewHolder
import app.viewholder5.DefaultViewHolder

class ItemViewHolderFactory constructor(
    layoutRes: Int
): ViewHolderFactory<Labeled>(layoutRes = layoutRes) {

    override fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder<*> {
        return DefaultViewHolder(itemView = inflate2(viewGroup))
    }

}
