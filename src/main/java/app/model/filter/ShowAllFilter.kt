/*
 * Holds one ShowAllFilter behind a private constructor, exposed as instance. Parceling writes one
 * int, and unparceling reads it back and returns instance instead of building a new object.
 */
package app.model.filter

import android.os.Parcel
import android.os.Parcelable

class ShowAllFilter private constructor() : FilterBase() {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(1)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ShowAllFilter?> = ParcelCreator.PARCEL_CREATOR
    val instance = ShowAllFilter()
  }

  object ParcelCreator {
    internal val PARCEL_CREATOR: Parcelable.Creator<ShowAllFilter?> =
      object : Parcelable.Creator<ShowAllFilter?> {
        override fun createFromParcel(parcel: Parcel): ShowAllFilter {
          parcel.readInt()
          return instance
        }

        override fun newArray(size: Int): Array<ShowAllFilter?> {
          return arrayOfNulls(size)
        }
      }
  }
}
