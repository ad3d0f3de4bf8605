/*
 * A downloads-list header row for one unit that can be written to and restored from a Parcel.
 */
package app.download.lessons

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled

data class DownloadUnitHeaderRow(
    val unitId: Int,
    val unitNumber: Int,
    val isFinalProject: Boolean = false,
    val unitTitle: String
) : Labeled, Parcelable {
    override val id get() = R.layout.adapter_unit_header
    /**
     * Example: unitId 12 and unitNumber 3 give "123".
     */
    override val title get() = "$unitId$unitNumber"
    /**
     * The data-class hashCode covers all four properties, so any change to a field changes the id.
     */
    override fun stableId() = hashCode()
    override fun describeContents() = 0

    /**
     * The write order must match the read order in createFromParcel; the boolean is stored as 1 or
     * 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(unitId)
        dest.writeInt(unitNumber)
        dest.writeInt(if (isFinalProject) 1 else 0)
        dest.writeString(unitTitle)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DownloadUnitHeaderRow> {
            override fun createFromParcel(parcel: Parcel) = DownloadUnitHeaderRow(
                parcel.readInt(), parcel.readInt(), parcel.readInt() != 0, parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<DownloadUnitHeaderRow?>(size)
        }
    }
}
