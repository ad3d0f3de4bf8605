package app.fullscreen

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FullScreenImage(
    val title: String?,
    val avatar: String?,
    val userName: String?,
    val url: String,
    val colorPlaceHolder: String? = null
) : Parcelable {
    companion object
}

/** The creator that @Parcelize generates for FullScreenImage, for code that reads one from a parcel by hand. */
@Suppress("UNCHECKED_CAST")
val FullScreenImage.Companion.CREATOR: Parcelable.Creator<FullScreenImage>
    get() = FullScreenImage::class.java.getField("CREATOR").get(null) as Parcelable.Creator<FullScreenImage>
