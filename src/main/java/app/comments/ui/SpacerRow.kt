/*
 * A parcelable empty-space row with no data. It writes one int, which its creator reads and
 * discards before returning a new instance.
 */
package app.comments.ui

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled

class SpacerRow() : Labeled {
    override val id: Int
        get() = R.layout.list_item_spacer
    /**
     * Uses the identity hashCode, since the class overrides neither equals nor hashCode, so the id
     * usually differs per instance, including after a parcel round trip.
     */
    override val stableId: Int
        get() = this.hashCode()
    override val title: String
        get() = this.hashCode().toString()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(1)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SpacerRow> = SpacerRowCreator()
    }

    class SpacerRowCreator : Parcelable.Creator<SpacerRow> {
        override fun createFromParcel(parcel: Parcel): SpacerRow {
            // Must consume the int that writeToParcel wrote, so that later reads from the same
            // parcel stay aligned.
            parcel.readInt()
            return SpacerRow()
        }

        override fun newArray(size: Int): Array<SpacerRow?> {
            return arrayOfNulls(size)
        }
    }
}
