/*
 * Builds holders for the top-words section by inflating the given layout and passing the category
 * callbacks on to the word cards.
 */
package app.search.filters

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.courses.callbacks2.CategoryCallbacks
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

class SearchTopWordsDelegate(
    @LayoutRes layout: Int,
    val listener: CategoryCallbacks
) : ViewHolderFactory<Labeled>(layout){

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<*> =
        SearchTopWordsViewHolder(inflate(parent), listener)
}
