/*
 * Parcelable state naming the editor row where an image is to be added; the single row index
 * drives equality, hashing, the text form and the parcel layout.
 */
package app.state

import android.os.Parcel
import android.os.Parcelable

/**
 * @property [adapterPosition] index of the row where the image will be inserted.
 * */
class AddImageToExistingRow(val adapterPosition: Int) : BaseParcelableState() {

  override fun describeContents() = 0

  override fun equals(other: Any?): Boolean {
    if(this === other) return true
    if(other !is AddImageToExistingRow) return false
    if(adapterPosition != other.adapterPosition) return false
    return true
  }

  override fun hashCode() = adapterPosition.hashCode()
  override fun toString() = "AddImageToExistingRow(adapterPosition=${adapterPosition})"

  /**
   * Writes only the Int index; Creator reads exactly one Int back, so the two must change
   * together.
   */
  override fun writeToParcel(out : Parcel, flags : Int) {
    out.writeInt(adapterPosition)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<AddImageToExistingRow> = Creator()
  }

  class Creator : Parcelable.Creator<AddImageToExistingRow> {
    override fun createFromParcel(parcel : Parcel) = AddImageToExistingRow(parcel.readInt())

    override fun newArray(size : Int) = arrayOfNulls<AddImageToExistingRow>(size)
  }


}
