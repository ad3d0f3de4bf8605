/*
 * Builds chip view holders for search filter rows by inflating the given layout under the parent
 * and handing each new holder the shared chips listener.
 */
package app.search.filters

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

class SearchChipsDelegate(
    @LayoutRes layout: Int,
    val listener: SearchChipsListener
) : ViewHolderFactory<Labeled>(layout) {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<*> =
        SearchFilterChipViewHolder(inflate(parent), listener)
}
