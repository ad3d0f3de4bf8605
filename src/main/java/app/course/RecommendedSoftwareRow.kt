/*
 * Describes one recommended software entry as a Parcelable list row, holding a name and an image
 * source, both nullable.
 */
package app.course

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled

data class RecommendedSoftwareRow(
    val softwareName: String?,
    val avatar: String?,
) : Labeled, Parcelable {
    override val id: Int get() = R.layout.layout_item_course_software
    override val stableId: Int get() = hashCode()
    /**
     * Calling toString on a null name gives the text null, so a nameless entry gets the title
     * null.
     */
    override val title: String get() = softwareName.toString()

    override fun describeContents(): Int = 0

    override fun toString(): String =
        "LandingRecommendedSoftwareRow(softwareName=$softwareName, avatar=$avatar)"

    /**
     * Written in the order createFromParcel reads them. readString returns null where null was
     * written, so both nullable fields round-trip without checks.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(softwareName)
        writeString(avatar)
    }

    class RecommendedSoftwareRowCreator : Parcelable.Creator<RecommendedSoftwareRow> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            RecommendedSoftwareRow(
                readString(),
                readString()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<RecommendedSoftwareRow>(size)
    }

    companion object {
        @JvmField
        val CREATOR = RecommendedSoftwareRowCreator()
    }
}
