package secondlevelstate

import app.actions.ActionsState
import app.paging.Labeled
import app.secondlevel.ActionSecondLevelRow

/**
 * Rows and title shown by the second-level action sheet.
 */
data class ActionsSecondLevelViewState(val actions: List<ActionSecondLevelRow>, val title: String) : ActionsState {
    override val items: List<Labeled> get() = actions
}
