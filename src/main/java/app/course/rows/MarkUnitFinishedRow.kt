/*
 * Holds the data for the row that marks a unit finished and gives the paging list its layout,
 * change hash and key. It writes itself to a Parcel and reads itself back in the same field order.
 */
package app.course.rows

import android.os.Parcelable.Creator
import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled
import org.dalririx.R

data class MarkUnitFinishedRow(
    val unitId: Int,
    val isFinished: Boolean = false,
    val isOffline: Boolean = false,
    val courseId: Int,
    val courseCategory: Int,
    val unitNumber: Int
) : Labeled, Parcelable {
    override val layoutId: Int
        get() = R.layout.item_mark_unit_finished
    /**
     * The data-class hashCode covers all six constructor values, so any change to them counts as
     * new content.
     */
    override val contentHash: Int
        get() = hashCode()
    /**
     * Keyed by unitId alone, so two rows for the same unit are treated as the same list item.
     */
    override val key: String
        get() = unitId.toString()

    /**
     * Reads fields in exactly the order writeToParcel writes them; booleans are stored as ints,
     * where any nonzero value means true.
     */
    constructor(parcel: Parcel) : this(
            unitId = parcel.readInt(),
        isFinished = parcel.readInt() != 0,
        isOffline = parcel.readInt() != 0,
        courseId = parcel.readInt(),
        courseCategory = parcel.readInt(),
        unitNumber = parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(unitId)
        parcel.writeInt(if (isFinished) 1 else 0)
        parcel.writeInt(if (isOffline) 1 else 0)
        parcel.writeInt(courseId)
        parcel.writeInt(courseCategory)
        parcel.writeInt(unitNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Creator<MarkUnitFinishedRow> {
        override fun createFromParcel(parcel: Parcel): MarkUnitFinishedRow {
            return MarkUnitFinishedRow(parcel)
        }

        override fun newArray(size: Int): Array<MarkUnitFinishedRow?> {
            return arrayOfNulls(size)
        }
    }

}
