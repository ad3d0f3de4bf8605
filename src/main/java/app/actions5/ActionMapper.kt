/*
 * Converts each ActionItem into an ActionFirstLevelRow by copying icon, name, id and enabled flag
 * one to one, keeping input order and size; an empty list yields an empty list.
 */
package app.actions5

import Ac.ActionItem
import actions.ActionFirstLevelRow

class ActionMapper : Function1<List<ActionItem>, List<ActionFirstLevelRow>> {
    override fun invoke(actions: List<ActionItem>): List<ActionFirstLevelRow> {
        return actions.map { item ->
            ActionFirstLevelRow(
                actionIcon = item.actionIcon,
                actionName = item.actionName,
                actionId = item.actionId,
                isEnabled = item.isEnabled
            )
        }
    }
}
