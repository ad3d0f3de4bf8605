/*
 * Keeps one PassThroughFilter behind a private constructor, exposed as instance. Parceling writes
 * an int marker, and unparceling reads it and returns that same instance, so no second object is
 * made.
 */
package app.model.filter

import android.os.Parcel
import android.os.Parcelable

class PassThroughFilter private constructor() : FilterBase() {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(1)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PassThroughFilter> = ParcelCreator.PARCEL_CREATOR
    val instance = PassThroughFilter()
  }

  object ParcelCreator {
    internal val PARCEL_CREATOR: Parcelable.Creator<PassThroughFilter> =
      object : Parcelable.Creator<PassThroughFilter> {
        override fun createFromParcel(parcel: Parcel): PassThroughFilter {
          // Reading the marker keeps the parcel position in step with writeToParcel, and its value
          // is ignored.
          parcel.readInt()
          return instance
        }

        override fun newArray(size: Int): Array<PassThroughFilter?> {
          return arrayOfNulls(size)
        }
      }
  }
}
