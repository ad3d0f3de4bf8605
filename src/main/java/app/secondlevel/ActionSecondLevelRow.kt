/*
 * Describes one selectable action row and uses the second level row layout as its id, the same
 * value SecondLevelRowFactory matches on. It writes itself to a Parcel, and ParcelCreator reads it
 * back in the same field order.
 */
package app.secondlevel

import android.os.Parcel
import android.os.Parcelable
import app.R
import app.paging.Labeled

data class ActionSecondLevelRow(
    val actionId: String,
    val actionName: String,
    val isEnabled: Boolean
): Labeled {
    companion object {
        @JvmField
        val CREATOR = ParcelCreator()
    }
    override val id: Int = R.layout.row_second_level_view_holder
    override val title: String = actionId
    /**
     * Derived from the data class hashCode, so it changes when the id, name or enabled flag
     * changes.
     */
    override val contentHash: Int
        get() = hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(actionId)
        out.writeString(actionName)
        // The field order must match createFromParcel; the Boolean travels as 1 or 0.
        out.writeInt(if (isEnabled) 1 else 0)
    }
}

class ParcelCreator : Parcelable.Creator<ActionSecondLevelRow> {
    override fun createFromParcel(parcel: Parcel): ActionSecondLevelRow {
        // A null string in the parcel fails the !! check and throws.
        return ActionSecondLevelRow(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0
        )
    }

    override fun newArray(size: Int): Array<ActionSecondLevelRow?> {
        return arrayOfNulls(size)
    }
}
