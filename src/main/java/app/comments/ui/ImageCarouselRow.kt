/*
 * A parcelable row holding a mutable list of child rows, drawn with the carousel layout. It is
 * written as a count followed by each child parcelable, and ImageCarouselRowCreator reads the
 * count, then that many children, in the same order.
 */
package app.comments.ui

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled

data class ImageCarouselRow(val imageRenderables: MutableList<Labeled>): Labeled {
    override val id: Int
        get() = R.layout.list_item_project_carousel
    /**
     * Derived from the list's contents, so adding or removing a child changes the stable id.
     */
    override val stableId: Int
        get() = imageRenderables.hashCode()
    override val title: String
        get() = "DEFAULT"

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String = "EditorImagesCarouselRow(imageListRenderables=$imageRenderables)"

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ImageCarouselRow> = ImageCarouselRowCreator()
    }

    class ImageCarouselRowCreator: Parcelable.Creator<ImageCarouselRow> {
        override fun createFromParcel(parcel: Parcel): ImageCarouselRow {
            val length = parcel.readInt()
            val label: MutableList<Labeled> = ArrayList(length)
            for (i in 0 until length) {
                // A null child in the parcel throws here.
                label.add(parcel.readParcelable<Labeled>(ImageCarouselRow::class.java.classLoader)!!)
            }
            return ImageCarouselRow(label) 
        }
         override fun newArray(size: Int): Array<ImageCarouselRow?> {
            return arrayOfNulls(size)
        }
    } 
     override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // The count must come first; createFromParcel reads it to know how many children
            // follow.
            writeInt(imageRenderables.size)
            for (renderable in imageRenderables) {
                writeParcelable(renderable, flags)
            }
        }
    } 
   
}
