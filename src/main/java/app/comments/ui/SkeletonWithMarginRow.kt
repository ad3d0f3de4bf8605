/*
 * A parcelable placeholder row whose only data is a layout resource, which defaults to the
 * skeleton-with-margin layout. Its id, stable id and title all come from that resource, and the
 * parcel holds just that int.
 */
package app.comments.ui

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled

data class SkeletonWithMarginRow(
    override val layoutRes: Int = R.layout.list_skeleton_with_margin
) : Labeled {
    override val id: Int
        get() = layoutRes
    /**
     * Int.hashCode() returns the value itself, so the stable id equals the layout resource.
     */
    override val stableId: Int
        get() = id.hashCode()
    override val title: String
        get() = id.hashCode().toString()

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String = "SkeletonWithMarginRow(layout=$layoutRes)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(layoutRes)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SkeletonWithMarginRow> = SkeletonWithMarginRowCreator()
    }

    class SkeletonWithMarginRowCreator : Parcelable.Creator<SkeletonWithMarginRow> {
        override fun createFromParcel(parcel: Parcel): SkeletonWithMarginRow {
            // Reads the single int written by writeToParcel.
            return SkeletonWithMarginRow(layoutRes = parcel.readInt())
        }

        override fun newArray(size: Int): Array<SkeletonWithMarginRow?> {
            return arrayOfNulls(size)
        }
    }
}
