/*
 * Holds a DefaultRow view; binding only checks the item type, throwing ClassCastException for any
 * other row.
 */
package app.course.rows

import android.view.View
import app.paging.Identifiable
import app.viewholder5.BaseViewHolder

class DefaultRowViewHolder(
    val view: View
) : BaseViewHolder<Identifiable>(view) {

    override fun bindItem(item: Identifiable) {
        val data = item as DefaultRow
    }
}
