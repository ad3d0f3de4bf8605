/*
 * Creates GarmeDorViewHolder instances over the inflated layout. Each holder gets the same
 * NavigationOrigin and passes it to its slider on every bind.
 */
package garmedor

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.content3.NavigationOrigin
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

class GarmeDorDelegate(
    @LayoutRes layout: Int,
    private val origin: NavigationOrigin,
) : ViewHolderFactory<Labeled>(layout) {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<*> {
        return GarmeDorViewHolder(inflate(parent), origin)
    }
}
