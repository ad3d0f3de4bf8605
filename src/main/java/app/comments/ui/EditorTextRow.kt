/*
 * A parcelable list row that carries one text string and is drawn with the editor text layout.
 * Only the text goes into the parcel, and CREATOR reads it back the same way.
 */
package app.comments.ui

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled

data class EditorTextRow(val text: String) : Labeled {
    override val id: Int
        get() = R.layout.list_item_editor_text

    /**
     * Two rows with the same text get the same stable id.
     */
    override val stableId: Int
        get() = text.hashCode()

    override val title: String
        get() = "DEFAULT"

    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel as Parcel) {
            writeString(text)
        }
    }

    companion object {
        @JvmField val CREATOR = EditorTextRowCreator()
    }

    class EditorTextRowCreator : Parcelable.Creator<EditorTextRow> {

        override fun createFromParcel(parcel: Parcel): EditorTextRow {
            val text = parcel.readString()
            // Throws if the parcel held a null string.
            return EditorTextRow(text!!)
        }

        override fun newArray(size: Int): Array<EditorTextRow?> {
            return arrayOfNulls(size)
        }
    }
}
