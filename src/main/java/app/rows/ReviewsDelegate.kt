/*
 * Creates DiscoverViewHolder instances for its layout. createViewHolder passes the view returned
 * by inflate(parent), together with the optional click listener, to each new holder.
 */
package app.rows

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

class ReviewsDelegate(
    @LayoutRes
    layoutId: Int,
    private val listener: DiscoverViewHolder.ClickListener?
) : ViewHolderFactory<Labeled>(layoutId) {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<*> {
        return DiscoverViewHolder(inflate(parent), listener)
    }

}
