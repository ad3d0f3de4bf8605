package comments.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable and defaults to null, so any subset may be missing.
 */
@Parcelize
data class ContentItem(

	val id: Int? = null,

	val itemType: Int? = null,

	val url: String? = null,

	val humanizedItemType: String? = null,

	val embedType: String? = null,

	val embedThumbnailUrlHq: String? = null,

	val htmlContent: String? = null,

	val caption: String? = null,

	val width: Int? = null,

	val height: Int? = null,

	val colorPlaceHolder: String? = null

) : Parcelable {
    /**
     * An item with its image's size and main colour under the names the project content query gives
     * them; they are non-null here, which keeps this constructor apart from the primary one.
     */
    constructor(
        id: Int?,
        itemType: Int?,
        url: String?,
        humanizedItemType: String?,
        embedType: String?,
        embedThumbnailUrlHq: String?,
        htmlContent: String?,
        caption: String?,
        s3ImageWidth: Int,
        s3ImageHeight: Int,
        s3ImageMainColor: String,
    ) : this(
        id, itemType, url, humanizedItemType, embedType, embedThumbnailUrlHq, htmlContent, caption,
        width = s3ImageWidth, height = s3ImageHeight, colorPlaceHolder = s3ImageMainColor
    )

    companion object


}

/** The creator that @Parcelize generates for ContentItem, for code that reads one from a parcel by hand. */
@Suppress("UNCHECKED_CAST")
val ContentItem.Companion.CREATOR: Parcelable.Creator<ContentItem>
    get() = ContentItem::class.java.getField("CREATOR").get(null) as Parcelable.Creator<ContentItem>
