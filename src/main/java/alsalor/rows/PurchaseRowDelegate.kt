/*
 * Inflates the purchase row layout for its id and hands each new PurchaseRowViewHolder the same
 * click listener that this factory was given.
 */
package alsalor.rows

import android.view.ViewGroup
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

class PurchaseRowDelegate(
    id: Int,
    val clickListener: PurchaseRowViewHolder.PurchaseClickListener,
) : ViewHolderFactory<Labeled>(id) {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<*> {
        return PurchaseRowViewHolder(inflate(parent), clickListener)
    }
}
