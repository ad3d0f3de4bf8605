/*
 * Data-free singleton error state, parceled as one marker Int.
 */
package app.state

import android.os.Parcel
import android.os.Parcelable

object ErrorState : BaseSingletonState() {
  override fun describeContents() = 0

  override fun writeToParcel(out : Parcel, flags : Int) {
    out.writeInt(1)
  }

  @JvmField val CREATOR: Parcelable.Creator<ErrorState> = Creator()

  class Creator : Parcelable.Creator<ErrorState> {
    // Drops the marker and returns the same object, so identity checks pass after restore.
    override fun createFromParcel(parcel : Parcel) = run { parcel.readInt(); ErrorState }

    override fun newArray(size : Int) = arrayOfNulls<ErrorState>(size)
  }


}
