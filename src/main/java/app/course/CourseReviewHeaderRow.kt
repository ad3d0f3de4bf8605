/*
 * Holds the summary figures shown above a course's reviews and makes them Parcelable, so the row
 * can be written to a Parcel and restored from one.
 */
package app.course

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled

data class CourseReviewHeaderRow(
    val students: Int,
    val reviews: Int,
    val votesUpRate: Int,
) : Labeled, Parcelable {
    override val id: Int get() = R.layout.course_review_header
    /**
     * The data-class hashCode covers all three counts. Any change to them gives a new stableId,
     * and two headers with equal counts share one.
     */
    override val stableId: Int get() = hashCode()
    override val title: String get() = "DEFAULT"

    override fun describeContents(): Int = 0

    override fun toString(): String =
        "LandingCourseReviewHeaderRow(students=$students, reviews=$reviews, votesUpRate=$votesUpRate)"

    /**
     * The write order here must match the read order in createFromParcel: students, then reviews,
     * then votesUpRate.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(students)
        writeInt(reviews)
        writeInt(votesUpRate)
    }

    class CourseReviewHeaderRowCreator : Parcelable.Creator<CourseReviewHeaderRow> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            CourseReviewHeaderRow(
                readInt(),
                readInt(),
                readInt()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<CourseReviewHeaderRow>(size)
    }

    companion object {
        @JvmField
        val CREATOR = CourseReviewHeaderRowCreator()
    }
}
