/*
 * Represents the see-all-reviews row for a course. It holds the id to open and the total count
 * shown on the button, and parcels both as ints.
 */
package app.course

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled

data class SeeMoreReviewsRow(
    val courseId: Int,
    val reviewsCount: Int,
) : Labeled, Parcelable {
    override val id: Int get() = R.layout.course_see_all_reviews
    /**
     * The data-class hash covers courseId and reviewsCount, so a new count changes the stableId.
     */
    override val stableId: Int get() = hashCode()
    override val title: String get() = "DEFAULT"

    override fun describeContents(): Int = 0

    /**
     * The order must match createFromParcel, which reads courseId first and then reviewsCount.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(courseId)
        writeInt(reviewsCount)
    }

    class SeeMoreReviewsRowCreator : Parcelable.Creator<SeeMoreReviewsRow> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            SeeMoreReviewsRow(
                readInt(),
                readInt()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<SeeMoreReviewsRow>(size)
    }

    companion object {
        @JvmField
        val CREATOR = SeeMoreReviewsRowCreator()
    }
}
