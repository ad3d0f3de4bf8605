/*
 * Inflates the given layout and wraps it in a DescriptionViewHolder. The layout must contain the
 * three views that holder looks up, or construction throws.
 */
package app.description

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

class DescriptionRowViewHolderFactory(@LayoutRes res: Int) :
    ViewHolderFactory<Labeled>(res) {
    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<*> {
        return DescriptionViewHolder(inflate(parent))
    }
}
