/*
 * Parcelable flag telling whether the topic is closed; equality, hash and text form all follow
 * that one Boolean.
 */
package app.state

import android.os.Parcel
import android.os.Parcelable

/**
 * @property [isTopicClosed] whether the topic is closed.
 * */
class TopicEnabledState(val isTopicClosed: Boolean) : Parcelable {
  override fun describeContents() = 0

  override fun equals(other: Any?): Boolean {
    if(this === other) return true
    if(other !is TopicEnabledState) return false
    if(isTopicClosed != other.isTopicClosed) return false
    return true
  }

  override fun hashCode() = isTopicClosed.hashCode()
  override fun toString() = "TopicEnabledState(isTopicClosed=$isTopicClosed)"

  override fun writeToParcel(out : Parcel, flags : Int) {
    // Stored as an Int, 1 for true and 0 for false, since the flag goes through writeInt.
    out.writeInt(if (isTopicClosed) 1 else 0)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<TopicEnabledState> = Creator()
  }

  class Creator : Parcelable.Creator<TopicEnabledState> {
    /**
     * Any nonzero Int reads as true, so the 1 written for a closed topic comes back as true.
     */
    override fun createFromParcel(parcel : Parcel) = TopicEnabledState(parcel.readInt() != 0)

    override fun newArray(size : Int) = arrayOfNulls<TopicEnabledState>(size)
  }


}
