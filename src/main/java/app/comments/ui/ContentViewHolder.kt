/*
 * Holder whose bindItem only casts the item to PlaceholderRow, throws on any other type, and sets
 * no views.
 */
package app.comments.ui

import android.view.View
import app.paging.Identifiable
import app.viewholder5.BaseViewHolder

class ContentViewHolder(
    val view: View
) : BaseViewHolder<Identifiable>(view) {

    override fun bindItem(data: Identifiable) {
        data as PlaceholderRow
    }
}
