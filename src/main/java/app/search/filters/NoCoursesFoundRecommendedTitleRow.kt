/*
 * A parcelable list row for the recommended title shown when no courses are found. Its layout id
 * is its only state and the only value written to and read from the parcel.
 */
package app.search.filters

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled

data class NoCoursesFoundRecommendedTitleRow(override val layout: Int = R.layout.item_no_courses_found_recommended_title) : Labeled,
    Parcelable {
    /**
     * Declared in the body, so it is not parcelled and the data class ignores it in equals and
     * copy.
     */
    override val title: String = "DEFAULT"
    constructor(parcel: Parcel) : this(
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(layout)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<NoCoursesFoundRecommendedTitleRow> {
        override fun createFromParcel(parcel: Parcel): NoCoursesFoundRecommendedTitleRow = NoCoursesFoundRecommendedTitleRow(parcel)
        override fun newArray(size: Int): Array<NoCoursesFoundRecommendedTitleRow?> = arrayOfNulls(size)
    }

}
