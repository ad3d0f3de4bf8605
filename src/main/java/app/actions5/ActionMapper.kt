package app.actions5

import Ac.ActionItem
import actions.ActionFirstLevelRow

class ActionMapper : Function1<List<ActionItem>, List<ActionFirstLevelRow>> {
    override fun invoke(actions: List<ActionItem>): List<ActionFirstLevelRow> {
        // Gives one row per item in the same order; an empty list gives an empty list.
        return actions.map { item ->
            ActionFirstLevelRow(
                icon = item.actionIcon,
                name = item.actionName,
                id = item.actionId,
                isEnabled = item.isEnabled
            )
        }
    }
}
