/*
 * Keeps one ClearFilter, reachable through instance because the constructor is private. Parceling
 * writes one int, and unparceling reads that int and returns the same instance, so identity checks
 * against instance still hold after a round trip.
 */
package app.model.filter

import android.os.Parcel
import android.os.Parcelable

class ClearFilter private constructor() : FilterBase() {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    // The value is never read back. It only keeps the write and the read consuming the same amount
    // of data.
    out.writeInt(1)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ClearFilter?> = ParcelCreator.PARCEL_CREATOR
    val instance = ClearFilter()
  }

  object ParcelCreator {
    internal val PARCEL_CREATOR: Parcelable.Creator<ClearFilter?> =
      object : Parcelable.Creator<ClearFilter?> {
        override fun createFromParcel(parcel: Parcel): ClearFilter {
          parcel.readInt()
          return instance
        }

        override fun newArray(size: Int): Array<ClearFilter?> {
          return arrayOfNulls(size)
        }
      }
  }
}
