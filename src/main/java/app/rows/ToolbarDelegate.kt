/*
 * Creates ToolbarViewHolder instances for its layout. createViewHolder passes the view returned by
 * inflate(parent), together with the optional RefreshCallback, to each new holder.
 */
package app.rows

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import refresh.RefreshCallback
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

class ToolbarDelegate(
    @LayoutRes
    layoutId: Int,
    private val listener: RefreshCallback?
) : ViewHolderFactory<Labeled>(layoutId) {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<*> {
        return ToolbarViewHolder(inflate(parent), listener)
    }

}
