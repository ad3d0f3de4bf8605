/*
 * Lets the ResetFilter object pass through a parcel and come back as itself. writeToParcel stores
 * one int, and the creator reads it and returns the object.
 */
package app.model.filter

import android.os.Parcel
import android.os.Parcelable

/**
 * An object, so instance is the only ResetFilter.
 */
object ResetFilter : FilterBase() {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(1)
  }

    @JvmField
    val CREATOR: Parcelable.Creator<ResetFilter?> = ParcelCreator.PARCEL_CREATOR
    /**
     * instance just returns this, so callers use the same access name as for the class-based
     * filters such as ClearFilter.
     */
    val instance: ResetFilter get() = this

  object ParcelCreator {
    internal val PARCEL_CREATOR: Parcelable.Creator<ResetFilter?> =
      object : Parcelable.Creator<ResetFilter?> {
        override fun createFromParcel(parcel: Parcel): ResetFilter {
          parcel.readInt()
          return instance
        }

        override fun newArray(size: Int): Array<ResetFilter?> {
          return arrayOfNulls(size)
        }
      }
  }
}
