/*
 * Holder for any Identifiable item; its bindItem leaves the view unchanged.
 */
package app.viewholder5

import android.view.View
import app.paging.Identifiable

class DefaultViewHolder(itemView: View) : BaseViewHolder<Identifiable>(itemView) {
    override fun bindItem(item: Identifiable) {

    }
}
