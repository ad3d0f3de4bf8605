/*
 * Holds the first-level action rows and carries them across a Parcel. writeToParcel writes the row
 * count and then each row's own fields. CREATOR reads them back in the same order, so the two
 * sides must stay in step.
 */
package bottomsheet.actions

import actions.ActionFirstLevelRow
import android.os.Parcel
import android.os.Parcelable

data class ActionsFirstLevelViewState(val actionsFirstLevelRows: List<ActionFirstLevelRow>) : Parcelable {
    /** The rows, under the name the action sheet reads them by. */
    val actions: List<ActionFirstLevelRow>
        get() = actionsFirstLevelRows


    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "ActionsFirstLevelBottomSheetViewState(actionsFirstLevelRows=$actionsFirstLevelRows)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // The count goes first so the reader knows how many rows to rebuild; an empty list
            // writes only 0.
            writeInt(actionsFirstLevelRows.size)
            for (row in actionsFirstLevelRows) {
                row.writeToParcel(this, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActionsFirstLevelViewState> =
            object : Parcelable.Creator<ActionsFirstLevelViewState> {
                override fun createFromParcel(parcel: Parcel): ActionsFirstLevelViewState {
                    return with(parcel) {
                        val size = readInt()
                        val rows = ArrayList<ActionFirstLevelRow>(size)
                        for (i in 0 until size) {
                            // Each row reads its own fields, so ActionFirstLevelRow's writer and
                            // CREATOR must match.
                            rows.add(ActionFirstLevelRow.CREATOR.createFromParcel(this))
                        }
                        ActionsFirstLevelViewState(rows)
                    }
                }

                override fun newArray(size: Int): Array<ActionsFirstLevelViewState?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
