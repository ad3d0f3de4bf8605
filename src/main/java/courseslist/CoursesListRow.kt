/*
 * Immutable, parcelable course-list item that the row view holder binds. Its paging identity comes
 * from the row layout resource, the list id and the data-class hash.
 */
package courseslist

import android.os.Parcel
import android.os.Parcelable
import app.paging.Identifiable
import app.paging.Labeled
import org.dalririx.R

data class CoursesListRow(
        val listId: Int,
        val imageUrl: String,
        val imageColor: String?,
        val listTitle: String,
        val coursesCount: Int,
        val showIncludedFlag: Boolean,
        val isEditable: Boolean,
        val isPublic: Boolean
) : Labeled, Identifiable, Parcelable {

    override val id get() = R.layout.layout_courses_list_row

    override val title get() = listId.toString()

    /**
     * The data-class hashCode covers all eight fields, so changing any one of them, such as
     * coursesCount, gives a new stableId.
     */
    override val stableId get() = hashCode()

    override fun describeContents() = 0

    /**
     * Booleans are written as 1 or 0, and CoursesListRowCreator must read the fields back in
     * exactly this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(listId)
        writeString(imageUrl)
        writeString(imageColor)
        writeString(listTitle)
        writeInt(coursesCount)
        writeInt(if (showIncludedFlag) 1 else 0)
        writeInt(if (isEditable) 1 else 0)
        writeInt(if (isPublic) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CoursesListRow> = CoursesListRowCreator()
    }

}

class CoursesListRowCreator : Parcelable.Creator<CoursesListRow> {
    override fun createFromParcel(parcel: Parcel): CoursesListRow {
        // readString()!! throws if imageUrl or listTitle came back null; only imageColor may be
        // null, and any non-zero int reads as true.
        return CoursesListRow(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
        )
    }

    override fun newArray(size: Int): Array<CoursesListRow?> {
        return arrayOfNulls(size)
    }
}
