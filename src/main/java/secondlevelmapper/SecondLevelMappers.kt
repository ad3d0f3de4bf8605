package secondlevelmapper

import actions.ActionItem
import android.os.Parcelable
import app.secondlevel.ActionSecondLevelRow

/**
 * The second-level sheet rows for the actions passed in its arguments; entries that are no
 * ActionItem are skipped.
 */
fun List<Parcelable>.toActionSecondLevel(): List<ActionSecondLevelRow> =
    filterIsInstance<ActionItem>().map { ActionSecondLevelRow(it.actionId, it.actionName, it.isEnabled) }
