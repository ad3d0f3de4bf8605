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
    companion object


}

/** The creator that @Parcelize generates for ContentItem, for code that reads one from a parcel by hand. */
@Suppress("UNCHECKED_CAST")
val ContentItem.Companion.CREATOR: Parcelable.Creator<ContentItem>
    get() = ContentItem::class.java.getField("CREATOR").get(null) as Parcelable.Creator<ContentItem>
