/*
 * Builds view holders for category filter rows by inflating the given layout under the parent and
 * passing each holder the shared row listener.
 */
package app.search.filters

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

class SearchCourseByCategoryDelegate(
    @LayoutRes layout: Int,
    val listener: SearchRowListener,
) : ViewHolderFactory<Labeled>(layout) {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<*> =
        SearchCourseByCategoryViewHolder(inflate(parent), listener)
}
