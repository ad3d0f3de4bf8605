/*
 * Holds the tab count and the selected tab for the tab bar row. It writes both to a Parcel as two
 * ints, and the creator reads them back in the same order.
 */
package app.aldaren

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled

data class AldaRenTabBarRow(val aldaRenLength: Int, var currentSelection: Int = 0) : Labeled {
    override val id: Int get() = 2131558699

    /**
     * The data-class hash covers both properties, so this id changes whenever currentSelection
     * changes.
     */
    override fun stableId(): Int = hashCode()

    override val title: String
        get() = AldaRenTabBarRow::class.java.simpleName

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(aldaRenLength)
        writeInt(currentSelection)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AldaRenTabBarRow> = AldaRenTabBarRowCreator()
    }

    private class AldaRenTabBarRowCreator : Parcelable.Creator<AldaRenTabBarRow> {

        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            AldaRenTabBarRow(readInt(), readInt())
        }

        override fun newArray(size: Int): Array<AldaRenTabBarRow?> = arrayOfNulls(size)
    }
}
