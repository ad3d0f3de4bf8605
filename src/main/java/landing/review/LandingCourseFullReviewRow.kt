/*
 * Parcelable data for one full review row, carrying its own layout id so the list can pick the
 * full review layout for it.
 */
package landing.review

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled

data class LandingCourseFullReviewRow(
    val avatar: String,
    val name: String,
    val time: String,
    val review: String,
    val userId: String?
): Labeled, Parcelable {

    override val stableId get() = hashCode()

    /**
     * Joins userId and time as strings; a null userId becomes the text "null", so null with "2h"
     * gives "null2h".
     */
    override val title get() = userId + time
    override val id: Int get() = R.layout.item_full_review

    /**
     * Fields are written in constructor order, and createFromParcel reads them back in that same
     * order; reordering either side would swap values.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(avatar)
        out.writeString(name)
        out.writeString(time)
        out.writeString(review)
        out.writeString(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LandingCourseFullReviewRow> {
        override fun createFromParcel(parcel: Parcel): LandingCourseFullReviewRow {
            return LandingCourseFullReviewRow(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LandingCourseFullReviewRow?> {
            return arrayOfNulls(size)
        }
    }

}
