/*
 * A parcelable row carrying an item id and a text content, drawn with the topic comment layout.
 * The id serves as the title, and both strings are written and read back in the same order: first
 * the id, then the content.
 */
package app.comments.ui

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled

data class TextContentItemRow(private val itemId: String,val content: String):Labeled {
    override val id: Int
        get() = R.layout.list_item_topic_comment
    /**
     * Uses the data-class hash of both fields, so rows with equal id and content share a stable
     * id.
     */
    override val stableId: Int
        get() = this.hashCode()
    override val title: String
        get() = itemId

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String = "TextContentItemRow(id=$itemId, content=$content)"

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TextContentItemRow> = TextContentItemRowCreator()
    }

    class TextContentItemRowCreator: Parcelable.Creator<TextContentItemRow> {
        override fun createFromParcel(parcel: Parcel): TextContentItemRow {
             val itemId = parcel.readString()
             val content = parcel.readString()
            // Throws if either string was null in the parcel.
            return TextContentItemRow(itemId = itemId!!,content= content!!)
        }
         override fun newArray(size: Int): Array<TextContentItemRow?> {
            return arrayOfNulls(size)
        }
    } 
     override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(itemId)
            writeString(content)
        }
    } 
    
}
