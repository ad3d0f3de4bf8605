/*
 * A toolbar list row whose only state is whether the search button shows. It parcels that flag as
 * an int, 1 for true and 0 for false. Reading treats any non-zero int as true. contentHash comes
 * from the flag alone, so rows with the same setting hash equally.
 */
package app.rows

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled

data class ToolbarRow(val searchVisible: Boolean) : Labeled {

    // layout resource id
    override val id get() = 2131558499

    override val title get() = "DEFAULT"

    override fun contentHash() = searchVisible.hashCode()

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (searchVisible) 1 else 0)
    }

    override fun toString(): String {
        return "ToolbarViewRow(isSearchVisible=${searchVisible})"
    }

    companion object CREATOR : Parcelable.Creator<ToolbarRow> {
        override fun createFromParcel(parcel: Parcel): ToolbarRow {
            return ToolbarRow(parcel.readInt() != 0)
        }

        override fun newArray(size: Int) = arrayOfNulls<ToolbarRow>(size)
    }

}
