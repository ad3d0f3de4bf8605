package secondlevelstate

import app.secondlevel.ActionSecondLevelRow

/**
 * Rows and title shown by the second-level action sheet.
 */
data class ActionsSecondLevelViewState(val actions: List<ActionSecondLevelRow>, val title: String)
