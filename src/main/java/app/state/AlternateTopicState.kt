package app.state

import android.os.Parcel
import android.os.Parcelable

object AlternateTopicState : BaseTopicState() {
  override fun describeContents() = 0

  override fun writeToParcel(out : Parcel, flags : Int) {
    // A placeholder int is written so the reader has one value to consume.
    out.writeInt(1)
  }

  @JvmField val CREATOR: Parcelable.Creator<AlternateTopicState> = Creator()

  /** The one shared instance, under the name the editor field's observer matches it by. */
  val instance: AlternateTopicState
    get() = this

  class Creator : Parcelable.Creator<AlternateTopicState> {
    // Reads and discards the placeholder, then returns the one shared instance.
    override fun createFromParcel(parcel : Parcel) = run { parcel.readInt(); AlternateTopicState }

    override fun newArray(size : Int) = arrayOfNulls<AlternateTopicState>(size)
  }


}
