/*
 * Turns action parameters into second-level rows, copying each entry's id, name and enabled flag
 * and keeping the list order.
 */
package app.actions2

import action.ActionSecondLevelParam
import app.secondlevel.ActionSecondLevelRow

object Actions {
    val secondLevelMapper: (List<ActionSecondLevelParam>) -> List<ActionSecondLevelRow> = { actionSecondLevels ->
        actionSecondLevels.map {
            ActionSecondLevelRow(
                it.actionId,
                it.actionName,
                it.isEnabled
            )
        }
    }
}
