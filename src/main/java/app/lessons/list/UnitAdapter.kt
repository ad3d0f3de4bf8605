/*
 * Supplies the holder for unit rows: it builds the item view from the parent with inflate2 and
 * wraps it in a UnitRowViewHolder.
 */
package app.lessons.list

import android.view.ViewGroup
import app.viewholder4.ViewHolderFactory
import app.paging.Labeled
import app.viewholder5.BaseViewHolder

class UnitAdapter(layoutId: Int) : ViewHolderFactory<Labeled>(layoutId) {
    override fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder<*> {
        return UnitRowViewHolder(inflate2(viewGroup))
    }
}
