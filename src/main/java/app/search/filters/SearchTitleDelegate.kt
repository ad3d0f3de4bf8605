/*
 * Builds section header holders by inflating the given layout under the parent; header holders
 * need no listener.
 */
package app.search.filters

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

class SearchTitleDelegate(
    @LayoutRes layout: Int,
) : ViewHolderFactory<Labeled>(layout) {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<*> =
        SearchSectionTitleViewHolder(inflate(parent))
}
