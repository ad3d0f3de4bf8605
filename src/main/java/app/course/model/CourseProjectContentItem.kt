/*
 * Parcels a content item of a course project whose four fields are all nullable. Nullable Int
 * fields are written as a 0/1 presence flag followed by the value, strings are written as they
 * are, and the creator reads the same sequence back.
 */
package app.course.model

import android.os.Parcel
import android.os.Parcelable

data class CourseProjectContentItem(val id: Int? = null,
                                         val url: String? = null,
                                         val itemType: Int? = null,
                                         val colorPlaceHolder: String? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // For example, id = 7 writes 1 and then 7, while id = null writes only 0, so the reader
        // must not take a value in that case.
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
        out.writeString(url)
        if (itemType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(itemType)
        }
        out.writeString(colorPlaceHolder)
    }

    internal class CourseProjectContentItemCreator : Parcelable.Creator<CourseProjectContentItem> {
        override fun createFromParcel(parcel: Parcel): CourseProjectContentItem {
            // Each if reads its flag first and only then the value, matching the write side;
            // Kotlin evaluates these arguments in order.
            return CourseProjectContentItem(if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CourseProjectContentItem?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CourseProjectContentItem> = CourseProjectContentItemCreator()
    }
}
