/*
 * A course summary row carrying the counts, duration, level and flags that CourseSummaryViewHolder
 * displays, parcelled field by field.
 */
package course.rows

import app.R
import app.paging.Labeled
import android.os.Parcel
import android.os.Parcelable

data class CourseSummaryRow(
    val aldaRenCount: Int,
    val courseLessonCount: Int,
    val overallVideoDuration: Int,
    val courseResourcesCount: Int,
    val tasksCount: Int,
    val unitsCount: Int,
    val courseEducationalLevel: String,
    val hasFinalProject: Boolean,
    val isSpecialization: Boolean,
    val hasViewElevation:Boolean,
) : Labeled, Parcelable {

    /**
     * Every summary row has this same fixed id, so only contentHash reflects changes in its counts
     * or flags.
     */
    override val id: Int = R.layout.row_course_overview_summary

    /**
     * The data class hashCode covers all ten constructor fields, so a change in any of them
     * changes contentHash, and equal rows give equal hashes.
     */
    override fun contentHash(): Int {
        return hashCode()
    }

    val type: String
        get() = "DEFAULT"

    /**
     * Reads must follow writeToParcel's exact order: six ints, then the level string, then three
     * flags. Reordering either side assigns values to the wrong fields, and a null level string
     * throws.
     */
    private constructor(lParcel: Parcel) : this(
        aldaRenCount = lParcel.readInt(),
        courseLessonCount = lParcel.readInt(),
        overallVideoDuration = lParcel.readInt(),
        courseResourcesCount = lParcel.readInt(),
        tasksCount = lParcel.readInt(),
        unitsCount = lParcel.readInt(),
        courseEducationalLevel = lParcel.readString()!!,
        hasFinalProject = lParcel.readInt() != 0,
        isSpecialization = lParcel.readInt() != 0,
        hasViewElevation = lParcel.readInt() !=0
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each Boolean is written as 1 or 0 and read back as non-zero, so hasFinalProject = true
     * becomes 1 and then true again.
     */
    override fun writeToParcel(lDest: Parcel, lFlags: Int) {
        lDest.apply {
            writeInt(aldaRenCount)
            writeInt(courseLessonCount)
            writeInt(overallVideoDuration)
            writeInt(courseResourcesCount)
            writeInt(tasksCount)
            writeInt(unitsCount)
            writeString(courseEducationalLevel)
            writeInt(if (hasFinalProject) 1 else 0)
            writeInt(if (isSpecialization) 1 else 0)
            writeInt(if (hasViewElevation) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CourseSummaryRow> = object : Parcelable.Creator<CourseSummaryRow> {
            override fun createFromParcel(lParcel: Parcel): CourseSummaryRow = CourseSummaryRow(lParcel)
            override fun newArray(size: Int): Array<CourseSummaryRow?> = arrayOfNulls(size)
        }
    }
}
