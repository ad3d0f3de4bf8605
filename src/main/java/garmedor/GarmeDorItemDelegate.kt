/*
 * Creates GarmeDorItemViewHolder instances over the inflated layout. Each holder shares the single
 * BlogPostClickListener given here.
 */
package garmedor

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

class GarmeDorItemDelegate(
    @LayoutRes layout: Int,
    private val listener: BlogPostClickListener,
) : ViewHolderFactory<Labeled>(layout) {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<*> {
        return GarmeDorItemViewHolder(inflate(parent), listener)
    }
}
