/*
 * Inflates its layout id and wraps each view in a CategoryViewHolder, so every holder it creates
 * shares one CategoryCallbacks listener.
 */
package app.search.filters

import android.view.ViewGroup
import app.courses.callbacks2.CategoryCallbacks
import app.paging.Identifiable
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

class CategoryRowAdapter(
    id: Int,
    private val listener: CategoryCallbacks
) : ViewHolderFactory<Labeled>(id) {

    /**
     * A new holder is built for each call, and each one reports clicks to the listener passed to
     * this adapter.
     */
    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<Identifiable> {
        val view = inflate(parent)
        return CategoryViewHolder(view,listener)
    }

}
