package app.state

import android.os.Parcel
import android.os.Parcelable

object DefaultTopicState : BaseTopicState() {
  override fun describeContents() = 0

  override fun writeToParcel(out : Parcel, flags : Int) {
    // A placeholder int is written so the reader has one value to consume.
    out.writeInt(1)
  }

  @JvmField val CREATOR: Parcelable.Creator<DefaultTopicState> = Creator()

  /** The one shared instance, under the name the editor field's observer matches it by. */
  val instance: DefaultTopicState
    get() = this

  class Creator : Parcelable.Creator<DefaultTopicState> {
    // Reads and discards the placeholder, then returns the one shared instance.
    override fun createFromParcel(parcel : Parcel) = run { parcel.readInt(); DefaultTopicState }

    override fun newArray(size : Int) = arrayOfNulls<DefaultTopicState>(size)
  }


}
