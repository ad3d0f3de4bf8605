/*
 * Builds the view holders for one layout. Each is a TopWordViewHolder made from the view the base
 * class inflates, and all of them share the single filterListener.
 */
package app.search.filters

import android.view.ViewGroup
import app.courses.callbacks2.CategoryCallbacks
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

class SelectedSearchFiltersAdapter(
    layoutRes: Int,
    val filterListener: CategoryCallbacks
): ViewHolderFactory<Labeled>(layoutRes) {
    override fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder<*> {
        return TopWordViewHolder(inflate(viewGroup), filterListener)
    }
}
