/*
 * Wraps one ImageEditor as a list row that can be labeled, compared and sent through a Parcel. The
 * other members delegate to the wrapped editor. Equality, hash and stable id come from it, and the
 * title is its id as text. Parceling writes and reads only the editor's own fields, so the row
 * adds no state of its own.
 */
package app.comments.ui

import android.os.Parcel
import android.os.Parcelable
import app.course.models.ImageEditor
import app.course.models.CREATOR
import app.paging.Labeled

class EditorImageRow(val imageEditor: ImageEditor) : Labeled, Parcelable {

    override val id: Int
        get() = R.layout.item_feedback_image_row

    /**
     * Rows whose editors are equal get the same stable id, because the id is the editor's hash.
     */
    override fun stableId(): Int {
        return imageEditor.hashCode()
    }

    override val title: String get() = imageEditor.id.toString()

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        imageEditor.writeToParcel(out, flags)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EditorImageRow) return false
        if (imageEditor != other.imageEditor) return false
        return true
    }

    override fun hashCode(): Int {
        return imageEditor.hashCode()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditorImageRow> = object : Parcelable.Creator<EditorImageRow> {

            override fun createFromParcel(parcel: Parcel): EditorImageRow {
                return EditorImageRow(ImageEditor.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<EditorImageRow?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun toString(): String {
        return "EditorImageRow(imageEditor=$imageEditor)"
    }
}
