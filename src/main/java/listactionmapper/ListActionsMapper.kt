package listactionmapper

import actions.ActionItem
import android.content.Context
import app.course4.ListAction
import org.dalririx.R

/**
 * Turns a wishlist's actions into the action sheet's items. Their ids are the ones the sheet's
 * handler reads: "1" edits the list, "2" deletes it; other actions are not offered.
 */
object ListActionsMapper {
    operator fun invoke(context: Context, actions: List<ListAction>): ArrayList<ActionItem> =
        actions.mapNotNullTo(ArrayList()) { action ->
            when (action) {
                ListAction.EDIT_LIST -> ActionItem(actionName = context.getString(R.string.wishlist_action_edit), actionId = "1")
                ListAction.DELETE_LIST -> ActionItem(actionName = context.getString(R.string.wishlist_action_delete), actionId = "2")
                else -> null
            }
        }
}
