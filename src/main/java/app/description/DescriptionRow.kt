/*
 * Holds one description list item, made of optional Markdown text and a title, and carries it
 * across a Parcel. writeToParcel and createFromParcel must keep the same field order,
 * descriptionMd then title.
 */
package app.description

import android.os.Parcel
import android.os.Parcelable
import app.R
import app.paging.Labeled

data class DescriptionRow(
    val descriptionMd: String?,
    override val title: String
) : Labeled, Parcelable {

    override val id = R.layout.item_description

    /**
     * Uses the data-class hashCode, so rows with equal text and title share a stable id.
     */
    override val stableId: Int
        get() = hashCode()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(descriptionMd)
            writeString(title)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DescriptionRow> {
        override fun newArray(size: Int): Array<DescriptionRow?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): DescriptionRow {
            return DescriptionRow(parcel.readString(), parcel.readString()!!)
        }

    }
}
