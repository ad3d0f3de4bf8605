package app.comments.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One image of a post's content. width and height are var, so the loaded image's size can be
 * stored once it is known; originalUrl is the address opened on a tap.
 */
@Parcelize
data class ImageContentItem(
    val id: String,
    val url: String,
    var width: Int,
    var height: Int,
    val color: String?,
    val originalUrl: String = url
) : Parcelable
