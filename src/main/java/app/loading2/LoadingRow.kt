/*
 * A placeholder row shown while content loads, parcelable so it can be written to and read from a
 * Parcel; its only state is the layout value, which also serves as its id and its hash.
 */
package app.loading2

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled

data class LoadingRow(
    // layout resource used for the loading row
    override val layout: Int = 2131558766
) : Labeled, Parcelable {

    companion object CREATOR : Parcelable.Creator<LoadingRow> {
        override fun createFromParcel(parcel: Parcel): LoadingRow {
            // Reads back the single int that writeToParcel writes, so the two methods must stay in
            // step.
            return LoadingRow(parcel.readInt())
        }

        override fun newArray(size: Int): Array<LoadingRow?> {
            return arrayOfNulls(size)
        }
    }

    override val id: Int get() {
        return layout
    }

    override val title: String get() {
        return "DEFAULT"
    }

    override fun stableHash(): Int {
        return layout.hashCode()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(layout)
    }

}
