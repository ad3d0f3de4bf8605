/*
 * A parcelable chip row for one top search word, which serves as both its title and its only
 * parcelled value; its layout is fixed to the chip item.
 */
package app.search.filters

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled

data class TopWordRow(override val title: String) : Labeled, Parcelable {

    override val layout: Int = R.layout.item_chip

    /**
     * The !! throws NullPointerException if the parcel holds a null string where the title should
     * be.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TopWordRow> {
        override fun createFromParcel(parcel: Parcel): TopWordRow = TopWordRow(parcel)
        override fun newArray(size: Int): Array<TopWordRow?> = arrayOfNulls(size)
    }
}
