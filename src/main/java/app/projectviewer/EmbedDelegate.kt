/*
 * Builds embed list cells: inflates the given layout under the parent and wraps it in an
 * EmbedViewHolder.
 */
package app.projectviewer

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder
import app.paging.Labeled

class EmbedDelegate(
    @LayoutRes layout: Int
) : ViewHolderFactory<Labeled>(layout) {
    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<*> {
        return EmbedViewHolder(inflate(parent))
    }
}
