/*
 * Wraps a Tag as a labeled, parcelable list row whose equality and hash come from the tag alone.
 * The parcel holds only what the tag writes, and CREATOR rebuilds the row from it.
 */
package app.tags

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled
import app.tag.Tag

class TagViewRow(val tag: Tag) : Labeled, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The id is the layout resource, so every row of this type shares one id.
     */
    override val id get() = R.layout.item_tag_view

    override fun getHashKey() = tag.hashCode()

    override val title get() = tag.textRes.toString()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        tag.writeToParcel(dest, flags)
    }

    override fun equals(other: Any?): Boolean {
        return tag == (other as? TagViewRow)?.tag
    }

    override fun hashCode(): Int {
        return tag.hashCode()
    }

    override fun toString(): String {
        return "TagViewRow(tag=$tag)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TagViewRow?> = object : Parcelable.Creator<TagViewRow?> {
            override fun createFromParcel(source: Parcel): TagViewRow {
                // Reads the tag exactly as writeToParcel wrote it, so the two must stay in step.
                val tag: Tag = Tag.CREATOR.createFromParcel(source)
                return TagViewRow(tag)
            }

            override fun newArray(size: Int): Array<TagViewRow?> {
                return arrayOfNulls(size)
            }
        }
    }
}
