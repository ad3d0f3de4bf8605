package app.rows2

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import app.paging.ListItem
import app.viewholder5.BaseViewHolder

class EmptyRowViewHolder(val view: View) : BaseViewHolder<ListItem>(view) {
    var isBound = false

    override fun bindItem(item: ListItem) {
        val row = item as EmptyRow
        // Height is applied on every bind, so a recycled row takes the new height.
        run {
            isBound = true
            // For example, 8dp at density 2.0 gives 16px; width -1 means MATCH_PARENT.
            val size = row.heightDp * Resources.getSystem().displayMetrics.density
            val heightInPixels = size.toInt()
            val layoutParams = ViewGroup.LayoutParams(-1, heightInPixels)
            view.layoutParams = layoutParams
        }
    }
}
