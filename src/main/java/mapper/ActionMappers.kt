package mapper

import actions.ActionFirstLevelRow
import actions.ActionItem
import android.os.Parcelable

/**
 * The action sheet rows for the actions passed in a sheet's arguments; entries that are no
 * ActionItem are skipped.
 */
fun List<Parcelable>.toActionFirstLevel(): List<ActionFirstLevelRow> =
    filterIsInstance<ActionItem>().map {
        ActionFirstLevelRow(it.actionIcon, it.actionName, it.actionId, it.isEnabled)
    }
