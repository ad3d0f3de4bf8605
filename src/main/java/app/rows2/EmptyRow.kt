/*
 * Models a blank list row with a height in dp that can be written to a Parcel and rebuilt from it.
 * writeToParcel writes rowId and then heightDp, and EmptyRowCreator reads them back in that same
 * order.
 */
package app.rows2

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled

data class EmptyRow(val rowId: String = "DEFAULT", val heightDp: Int = 0) : Labeled {
    /**
     * Both title and stableId come from the data-class hashCode, so rows with equal rowId and
     * heightDp get the same values.
     */
    override val title: String get() = hashCode().toString()
    override val stableId: Int get() = hashCode()

    // Layout resource of the row
    override val id: Int get() = 2131558510

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(rowId)
        out.writeInt(heightDp)
    }

    class EmptyRowCreator : Parcelable.Creator<EmptyRow?> {
        override fun createFromParcel(parcel: Parcel): EmptyRow? {
            return EmptyRow(parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<EmptyRow?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmptyRow?> = EmptyRowCreator()
    }
}
