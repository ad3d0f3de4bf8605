/*
 * Holds a course's optional text sections (plain text, HTML and Markdown) and makes them
 * Parcelable. writeToParcel and the Parcel constructor handle the seven strings in one fixed
 * order, and CREATOR reads them back through that constructor.
 */
package org.dalririx.courses_core.domain.entities

import android.os.Parcel
import android.os.Parcelable

data class CourseDescription(
    val shortDescription: String? = null,
    val descriptionHtml: String? = null,
    val descriptionMd: String? = null,
    val whatIsIncludedMd: String? = null,
    val whatIsCourseProjectMd: String? = null,
    val whoIsThisCourseForMd: String? = null,
    val prerequisitesMd: String? = null
) : Parcelable {
    /**
     * Reads the strings in exactly the order writeToParcel writes them, so reordering either side
     * shifts every field. A null written by writeString is read back here as null.
     */
    constructor(parcel: Parcel) : this(
        shortDescription = parcel.readString(),
        descriptionHtml = parcel.readString(),
        descriptionMd = parcel.readString(),
        whatIsIncludedMd = parcel.readString(),
        whatIsCourseProjectMd = parcel.readString(),
        whoIsThisCourseForMd = parcel.readString(),
        prerequisitesMd = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(shortDescription)
        parcel.writeString(descriptionHtml)
        parcel.writeString(descriptionMd)
        parcel.writeString(whatIsIncludedMd)
        parcel.writeString(whatIsCourseProjectMd)
        parcel.writeString(whoIsThisCourseForMd)
        parcel.writeString(prerequisitesMd)
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CourseDescription> {
        override fun createFromParcel(parcel: Parcel): CourseDescription {
            return CourseDescription(parcel)
        }

        override fun newArray(size: Int): Array<CourseDescription?> {
            return arrayOfNulls(size)
        }
    }

}
