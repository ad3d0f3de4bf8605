/*
 * A list row that holds one child course title and is written to and read back from a Parcel as
 * that single string.
 */
package course.rows

import app.R
import app.paging.Labeled
import android.os.Parcel
import android.os.Parcelable

data class ChildCourseTitleRow(override val title: String) : Labeled, Parcelable {

    /**
     * The id is the layout resource, so every instance has the same id; only contentHash varies
     * with the title.
     */
    override val id = R.layout.row_child_course_title

    override fun contentHash() = title.hashCode()

    val type: String
        get() = "DEFAULT"

    /**
     * Reads the one string that writeToParcel writes; a null string in the parcel throws here.
     */
    private constructor(lParcel: Parcel) : this(lParcel.readString()!!)

    override fun describeContents() = 0
    override fun writeToParcel(lDest: Parcel, flags: Int) {
        lDest.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChildCourseTitleRow> = object : Parcelable.Creator<ChildCourseTitleRow> {
            override fun createFromParcel(lParcel: Parcel): ChildCourseTitleRow? = ChildCourseTitleRow(lParcel)
            override fun newArray(size: Int): Array<ChildCourseTitleRow?> = arrayOfNulls(size)
        }
    }
}
