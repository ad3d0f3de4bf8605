package app.course.models

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only base64 is mutable. It defaults to empty rather than null.
 */
@Parcelize
data class ImageEditor(
        val id: Long? = null,
        val path: String? = null,
        var base64: String = "",
        val uri: Uri? = null
) : Parcelable {
    companion object
}

/** The creator that @Parcelize generates for ImageEditor, for code that reads one from a parcel by hand. */
@Suppress("UNCHECKED_CAST")
val ImageEditor.Companion.CREATOR: Parcelable.Creator<ImageEditor>
    get() = ImageEditor::class.java.getField("CREATOR").get(null) as Parcelable.Creator<ImageEditor>
