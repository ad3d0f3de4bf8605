/*
 * Inflates the layout for its id into the parent and wraps the view in a BundleViewHolder.
 */
package alsalor.rows

import android.view.ViewGroup
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

class BundleViewDelegate(id: Int) : ViewHolderFactory<Labeled>(id) {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<*> {
        return BundleViewHolder(inflate(parent))
    }
}
