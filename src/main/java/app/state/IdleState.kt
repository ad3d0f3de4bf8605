/*
 * Data-free singleton idle state, parceled as a single marker Int.
 */
package app.state

import android.os.Parcel
import android.os.Parcelable

object IdleState : BaseSingletonState() {
  override fun describeContents() = 0

  override fun writeToParcel(out : Parcel, flags : Int) {
    out.writeInt(1)
  }

  @JvmField val CREATOR: Parcelable.Creator<IdleState> = Creator()

  class Creator : Parcelable.Creator<IdleState> {
    // Reads past the marker and hands back IdleState itself, never a new instance.
    override fun createFromParcel(parcel : Parcel) = run { parcel.readInt(); IdleState }

    override fun newArray(size : Int) = arrayOfNulls<IdleState>(size)
  }


}
