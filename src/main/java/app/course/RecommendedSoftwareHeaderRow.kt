/*
 * Marks the start of the recommended software section as a list row. Its only data is its layout,
 * which defaults to layout_section_recommended_software.
 */
package app.course

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.LayoutRes
import app.paging.Labeled

data class RecommendedSoftwareHeaderRow(
    @LayoutRes override val layoutId: Int = R.layout.layout_section_recommended_software
) : Labeled, Parcelable {
    override val id: Int get() = layoutId
    /**
     * Int.hashCode returns the value itself, so stableId equals layoutId.
     */
    override val stableId: Int get() = layoutId.hashCode()
    /**
     * The title is always the default layout's id as text, even when a different layoutId was
     * passed in.
     */
    override val title: String get() = R.layout.layout_section_recommended_software.toString()

    override fun describeContents(): Int = 0

    /**
     * Only layoutId is written to the Parcel, and createFromParcel restores it with a single
     * readInt.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(layoutId)
    }

    class RecommendedSoftwareHeaderRowCreator : Parcelable.Creator<RecommendedSoftwareHeaderRow> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            RecommendedSoftwareHeaderRow(
                readInt(),
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<RecommendedSoftwareHeaderRow>(size)
    }

    companion object {
        @JvmField
        val CREATOR = RecommendedSoftwareHeaderRowCreator()
    }
}
