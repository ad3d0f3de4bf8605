/*
 * A lesson header row whose only state is its layout id and whether it is raised, parcelled as two
 * ints.
 */
package course.rows

import androidx.annotation.LayoutRes
import app.R
import app.paging.Labeled
import android.os.Parcel
import android.os.Parcelable

data class CourseContentLessonHeaderRow(@LayoutRes override val layout : Int = R.layout.row_course_content_lesson_header, val hasViewElevation:Boolean):Labeled,
    Parcelable {
    /**
     * The id is the layout, so headers built with the default layout all share one id.
     */
    override val id: Int
        get() = layout

    /** The header as the course content builder makes it: raised above a child course's lessons. */
    constructor(isChildCourse: Boolean) : this(hasViewElevation = isChildCourse)

    /**
     * Uses the data class hashCode, so contentHash changes when either layout or hasViewElevation
     * changes.
     */
    override fun contentHash(): Int {
        return hashCode()
    }

    val type: String
        get() = "DEFAULT"

    /**
     * Reads the layout and then the flag, in the order writeToParcel writes them; any non-zero int
     * counts as true.
     */
    private constructor(lParcel: Parcel) : this(
        layout = lParcel.readInt(),
        hasViewElevation = lParcel.readInt() != 0,
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Boolean is stored as an int, 1 for true and 0 for false.
     */
    override fun writeToParcel(lDest: Parcel, lFlags: Int) {
        lDest.apply {
            writeInt(layout)
            writeInt(if (hasViewElevation)1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CourseContentLessonHeaderRow> = object : Parcelable.Creator<CourseContentLessonHeaderRow> {
            override fun createFromParcel(lParcel: Parcel): CourseContentLessonHeaderRow = CourseContentLessonHeaderRow(lParcel)
            override fun newArray(size: Int): Array<CourseContentLessonHeaderRow?> = arrayOfNulls(size)
        }
    }
}
