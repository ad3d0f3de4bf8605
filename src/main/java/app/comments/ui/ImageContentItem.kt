package app.comments.ui

import android.os.Parcelable
import app.paging.Labeled
import kotlinx.parcelize.Parcelize
import org.dalririx.R

/**
 * One image of a post's content, as a row of the content list. width and height are var, so the loaded image's size can be
 * stored once it is known; originalUrl is the address opened on a tap.
 */
@Parcelize
data class ImageContentItem(
    val itemId: String,
    val url: String,
    var width: Int,
    var height: Int,
    val color: String?,
    val originalUrl: String = url
) : Labeled, Parcelable {
    /** The image row's view type, the key TextImageItemFactory gives the image holder. */
    override val layoutId: Int get() = R.layout.item_content_image
}
