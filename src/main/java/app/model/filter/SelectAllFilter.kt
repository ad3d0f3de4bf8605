/*
 * Carries the SelectAllFilter object across a parcel. Writing stores a single int, and
 * createFromParcel consumes that int and returns the object itself, so identity still holds after
 * unparceling.
 */
package app.model.filter

import android.os.Parcel
import android.os.Parcelable

/**
 * An object, so instance is the only SelectAllFilter.
 */
object SelectAllFilter : FilterBase() {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(1)
  }

    @JvmField
    val CREATOR: Parcelable.Creator<SelectAllFilter?> = ParcelCreator.PARCEL_CREATOR
    val instance: SelectAllFilter get() = this

  object ParcelCreator {
    internal val PARCEL_CREATOR: Parcelable.Creator<SelectAllFilter?> =
      object : Parcelable.Creator<SelectAllFilter?> {
        override fun createFromParcel(parcel: Parcel): SelectAllFilter {
          parcel.readInt()
          return instance
        }

        override fun newArray(size: Int): Array<SelectAllFilter?> {
          return arrayOfNulls(size)
        }
      }
  }
}
