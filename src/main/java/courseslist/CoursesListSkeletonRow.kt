/*
 * Placeholder list item that carries only a layout resource, defaulting to the skeleton row
 * layout, and parcels that single int.
 */
package courseslist

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.LayoutRes
import app.paging.Identifiable
import app.paging.Labeled
import org.dalririx.R

data class CoursesListSkeletonRow(
        @LayoutRes override val layout: Int = R.layout.layout_courses_list_row_skeleton
) : Labeled, Identifiable, Parcelable {

    override val id get() = layout

    override val title get() = "DEFAULT"

    /**
     * Int.hashCode() is the value itself, so skeleton rows with the same layout share their
     * stableId, their id and the DEFAULT title.
     */
    override val stableId get() = layout.hashCode()

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(layout)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CoursesListSkeletonRow> = CoursesListSkeletonRowCreator()
    }
}

class CoursesListSkeletonRowCreator : Parcelable.Creator<CoursesListSkeletonRow> {
    override fun createFromParcel(parcel: Parcel): CoursesListSkeletonRow {
        return CoursesListSkeletonRow(parcel.readInt())
    }

    override fun newArray(size: Int): Array<CoursesListSkeletonRow?> {
        return arrayOfNulls(size)
    }
}
