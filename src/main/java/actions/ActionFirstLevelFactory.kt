/*
 * Treats the requested position as a layout id and maps it to the factory for that layout; any
 * layout other than the action row gets an EmptyRowAdapter.
 */
package actions

import actionsheet.ActionSheetListener
import app.viewholder4.ViewHolderFactory
import org.dalririx.R
import app.paging.Labeled
import app.paging.PageProvider
import app.rows2.EmptyRowAdapter

class ActionFirstLevelFactory(val listener: ActionSheetListener) : PageProvider<Labeled> {
    override fun pageAt(position: Int): ViewHolderFactory<Labeled> = when (position) {
        // The position itself is passed on as the layout to inflate.
        R.layout.list_item_action -> ActionFirstLevelDelegate(position, listener)
        else -> EmptyRowAdapter(position)
    }
}
