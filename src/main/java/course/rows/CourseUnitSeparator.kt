/*
 * A separator row between course units whose only field is its layout id, which also serves as its
 * id, contentHash and type; it is parcelled as one int.
 */
package course.rows

import app.R
import app.paging.Labeled
import android.os.Parcel
import android.os.Parcelable

data class CourseUnitSeparator(override val layout: Int = R.layout.item_course_unit_separator) : Labeled,
    Parcelable {

    /**
     * An Int's hashCode is the value itself, so contentHash equals the layout id.
     */
    override fun contentHash(): Int {
        return layout.hashCode()
    }

    override val id: Int
        get() = layout

    /**
     * Unlike the other rows, type is the layout id as text rather than the constant "DEFAULT".
     */
    val type: String
        get() = layout.toString()

    /**
     * Reads the single int that writeToParcel writes.
     */
    private constructor(lParcel: Parcel) : this(
        layout = lParcel.readInt(),
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(lDest: Parcel, lFlags: Int) {
        lDest.apply {
            writeInt(layout)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CourseUnitSeparator> = object : Parcelable.Creator<CourseUnitSeparator> {
            override fun createFromParcel(lParcel: Parcel): CourseUnitSeparator = CourseUnitSeparator(lParcel)
            override fun newArray(size: Int): Array<CourseUnitSeparator?> = arrayOfNulls(size)
        }
    }
}
