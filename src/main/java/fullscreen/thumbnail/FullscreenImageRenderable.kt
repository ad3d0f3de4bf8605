/*
 * Wraps a FullScreenImage and an active flag as a list item that can also pass through a Parcel.
 * Each instance reports the thumbnail layout resource as its id, and RenderableFactory maps that
 * layout to FullscreenImageAdapter. Equality, hashCode and therefore the stable id all derive from
 * both fields. Parceling writes the image first and then the flag as an int, and ThumbnailCreator
 * reads them back in that same order.
 */
package fullscreen.thumbnail

import android.os.Parcel
import android.os.Parcelable
import app.fullscreen.FullScreenImage
import app.fullscreen.CREATOR
import app.paging.Labeled

class FullscreenImageRenderable(
    val fullScreenImage: FullScreenImage,
    val isActive: Boolean
) : Labeled, Parcelable {
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<FullscreenImageRenderable> = ThumbnailCreator()
    }

    override val id: Int get() = R.layout.activity_fullscreen_image_thumbnail

    /**
     * The stable id follows content: equal items share an id, and toggling isActive normally
     * changes it.
     */
    override fun stableId(): Int = hashCode()

    override val title: String get() = fullScreenImage.url

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FullscreenImageRenderable) return false
        return if (fullScreenImage != other.fullScreenImage) {
            false
        } else isActive == other.isActive
    }

    override fun hashCode(): Int {
        var result = fullScreenImage.hashCode()
        // Boolean hashes are 1231 for true and 1237 for false, so the result is 31 × imageHash +
        // 1231 when active and + 1237 when inactive.
        result = 31 * result + isActive.hashCode()
        return result
    }

    override fun toString(): String {
        return "FullscreenImageViewerThumbnailRenderable(" +
                "fullScreenImage=$fullScreenImage, isActive=$isActive)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            fullScreenImage.writeToParcel(this, flags)
            writeInt(if (isActive) 1 else 0)
        }
    }

    class ThumbnailCreator : Parcelable.Creator<FullscreenImageRenderable> {

        override fun createFromParcel(parcel: Parcel): FullscreenImageRenderable {
            val fullScreenImage = FullScreenImage.CREATOR.createFromParcel(parcel)
            // Any non-zero int reads back as true, which matches the 1/0 written by writeToParcel.
            val isActive = (parcel.readInt() != 0)

            return FullscreenImageRenderable(
                fullScreenImage = fullScreenImage,
                isActive = isActive
            )
        }

        override fun newArray(size: Int): Array<FullscreenImageRenderable?> {
            return arrayOfNulls(size)
        }
    }
}
