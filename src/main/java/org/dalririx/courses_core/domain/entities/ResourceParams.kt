/*
 * Carries course, category and unit ids plus a course-type flag between Android components by
 * writing four ints to a Parcel and reading them back in the same order.
 */
package org.dalririx.courses_core.domain.entities

import android.os.Parcel
import android.os.Parcelable

data class ResourceParams(
    val courseId: Int,
    val categoryId: Int,
    val courseType: Boolean,
    val unitId: Int,
): Parcelable
{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(courseId)
        parcel.writeInt(categoryId)
        // The flag is written as 1 or 0, and createFromParcel reads any nonzero value back as
        // true.
        parcel.writeInt(if (courseType) 1 else 0)
        parcel.writeInt(unitId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResourceParams> = object: Parcelable.Creator<ResourceParams> {
            override fun createFromParcel(parcel: Parcel): ResourceParams {
                // Reads must match the write order (courseId, categoryId, flag, unitId), or values
                // silently land in the wrong fields.
                return ResourceParams(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<ResourceParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
