package mapper

import actions.ActionItem
import android.content.Context
import app.ui.menu.LabeledIconItem

/**
 * The action sheet entries for menu items: titles are resolved with [Context] at mapping time and
 * the item type's string form becomes the action id.
 */
object ActionItemsMapper {

    operator fun invoke(context: Context, items: List<LabeledIconItem>): ArrayList<ActionItem> =
        items.mapTo(ArrayList()) { item ->
            ActionItem(item.iconRes, context.getString(item.titleRes), item.type.toString())
        }
}
