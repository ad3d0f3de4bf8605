/*
 * Creates a ContentInfoViewHolder for Labeled items by inflating the given layout into the parent
 * view.
 */
package app.viewholder

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

class ContentInfoDelegate(@LayoutRes layout: Int) : ViewHolderFactory<Labeled>(layout) {
    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<*> =
        ContentInfoViewHolder(inflate(parent))
}
