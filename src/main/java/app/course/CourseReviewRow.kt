/*
 * Carries one course review for display and makes it Parcelable. Every field except userId must be
 * non-null when read back.
 */
package app.course

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled

data class CourseReviewRow(
    val avatar: String,
    val name: String,
    val time: String,
    val review: String,
    val userId: String?,
) : Labeled, Parcelable {
    override val id: Int get() = R.layout.course_review_body
    /**
     * stableId comes from the data-class hash of all five fields, so editing a review's text
     * changes its id.
     */
    override val stableId: Int get() = hashCode()
    /**
     * String concatenation on a nullable userId writes the text null, so userId null with time 2d
     * gives the title null2d.
     */
    override val title: String get() = userId + time

    override fun describeContents(): Int = 0

    override fun toString(): String =
        "LandingCourseReviewRow(avatar=$avatar, name=$name, time=$time, review=$review, userId=$userId)"

    /**
     * Strings are written in constructor order and read back in the same order. The !! checks in
     * createFromParcel fail only if a non-null field was written as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(avatar)
        writeString(name)
        writeString(time)
        writeString(review)
        writeString(userId)
    }

    class CourseReviewRowCreator : Parcelable.Creator<CourseReviewRow> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            CourseReviewRow(
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<CourseReviewRow>(size)
    }

    companion object {
        @JvmField
        val CREATOR = CourseReviewRowCreator()
    }

}
