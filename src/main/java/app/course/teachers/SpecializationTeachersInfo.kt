/*
 * Holds one teacher's id and three optional strings, and parcels all four as strings in
 * declaration order. The creator reads them back in that same order, so reordering fields on
 * either side shifts every value.
 */
package app.course.teachers

import android.os.Parcel
import android.os.Parcelable

data class SpecializationTeachersInfo(
    val teacherId: String,
    val teacherDescription: String?,
    val teacherFullNameOrPermalink: String?,
    val teacherAvatar: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpecializationTeachersInfo> =
            object : Parcelable.Creator<SpecializationTeachersInfo> {
                // teacherId is read with !!, so a parcel with null in the first slot throws; the
                // three later slots may stay null.
                override fun createFromParcel(source: Parcel) = SpecializationTeachersInfo(
                    source.readString()!!,
                    source.readString(),
                    source.readString(),
                    source.readString()
                )

                override fun newArray(size: Int) = arrayOfNulls<SpecializationTeachersInfo?>(size)
            }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(teacherId)
        writeString(teacherDescription)
        writeString(teacherFullNameOrPermalink)
        writeString(teacherAvatar)
    }
}
