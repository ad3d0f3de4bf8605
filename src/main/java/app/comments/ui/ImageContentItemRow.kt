/*
 * A Parcelable image row carrying an id, an image path, a mutable pixel size and an optional
 * placeholder colour string, drawn with the comment section cell layout. writeToParcel and the
 * Parcel constructor must keep the same field order, or values land in the wrong fields.
 */
package app.comments.ui

import android.os.Parcel
import android.os.Parcelable
import app.R
import app.paging.Labeled

data class ImageContentItemRow(
  val itemId: String,
  val imagePath: String,
  var imageWidth: Int,
  var imageHeight: Int,
  val colorPlaceHolder: String?
) : Labeled, Parcelable {
  override val layoutId: Int get() = R.layout.comment_section_cell

  companion object CREATOR : Parcelable.Creator<ImageContentItemRow> {
    override fun createFromParcel(parcel: Parcel): ImageContentItemRow {
      return ImageContentItemRow(parcel)
    }

    override fun newArray(size: Int): Array<ImageContentItemRow?> {
      return arrayOfNulls(size)
    }
  }

  /**
   * The data-class hashCode covers all five fields, so changing imageWidth or imageHeight also
   * changes the unique id.
   */
  override fun getUniqueId(): Int = hashCode()

  /**
   * Throws if the id or the path was written as null.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readInt(),
    parcel.readInt(),
    parcel.readString()
  ) {
  }

  override val title: String get() = itemId

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(itemId)
    out.writeString(imagePath)
    out.writeInt(imageWidth)
    out.writeInt(imageHeight)
    out.writeString(colorPlaceHolder)
  }

  override fun describeContents(): Int {
    return 0
  }


}
