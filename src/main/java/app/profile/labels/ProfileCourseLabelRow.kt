/*
 * Row model holding one label resource id, usable as a paging item through Labeled and passed
 * between components as a Parcelable.
 */
package app.profile.labels

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled

data class ProfileCourseLabelRow(val labelRes: Int): Labeled, Parcelable {
    /**
     * id is the row layout, shared by every instance; stableId and equality come from labelRes alone.
     */
    override val id: Int get() = R.layout.profile_course_label_row
    override val stableId: Int get() = labelRes.hashCode()
    /**
     * The title is the resource id's number as text, not the resolved string.
     */
    override val title: String get() = labelRes.toString()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only labelRes is written, and createFromParcel reads a single int back, so both sides
        // must change together if a field is added.
        parcel.writeInt(labelRes)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileCourseLabelRow) return false
        return labelRes == other.labelRes
    }

    override fun hashCode(): Int {
        return labelRes.hashCode()
    }

    companion object CREATOR : Parcelable.Creator<ProfileCourseLabelRow> {
        override fun createFromParcel(parcel: Parcel): ProfileCourseLabelRow {
            return ProfileCourseLabelRow(parcel.readInt())
        }

        override fun newArray(size: Int): Array<ProfileCourseLabelRow?> {
            return arrayOfNulls(size)
        }
    }
}
