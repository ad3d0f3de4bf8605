package rowholders

import android.view.View
import app.viewholder5.BaseViewHolder
import rows.ListItem

/** A holder of the row-factory lists: it binds each row it is given. */
abstract class RowViewHolder(view: View) : BaseViewHolder<ListItem>(view) {

    abstract fun bind(item: ListItem)

    override fun bindItem(item: ListItem) = bind(item)
}
