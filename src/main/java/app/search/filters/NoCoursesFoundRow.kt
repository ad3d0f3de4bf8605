/*
 * A parcelable row for an empty search result whose only state is its layout id, which travels
 * through the parcel as one int.
 */
package app.search.filters

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled

data class NoCoursesFoundRow(override val layout: Int = R.layout.item_no_courses_found) : Labeled, Parcelable {
    /**
     * Outside the primary constructor, so equals, hashCode and copy ignore it and every instance
     * returns the same title.
     */
    override val title: String = "DEFAULT"

    constructor(parcel: Parcel) : this(
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(layout)
    }

    override fun describeContents(): Int { return 0 }

    companion object CREATOR : Parcelable.Creator<NoCoursesFoundRow> {
        override fun createFromParcel(parcel: Parcel): NoCoursesFoundRow = NoCoursesFoundRow(parcel)
        override fun newArray(size: Int): Array<NoCoursesFoundRow?> = arrayOfNulls(size)
    }

}
