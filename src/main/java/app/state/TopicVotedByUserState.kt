/*
 * Parcelable flag recording whether the user already voted on the topic, compared and hashed by
 * that Boolean alone.
 */
package app.state

import android.os.Parcel
import android.os.Parcelable

/**
 * @property [votedByUser] used to check if user has already voted.
 * */
class TopicVotedByUserState(val votedByUser: Boolean) : Parcelable {
  override fun describeContents() = 0

  override fun equals(other: Any?): Boolean {
    if(this === other) return true
    if(other !is TopicVotedByUserState) return false
    if(votedByUser != other.votedByUser) return false
    return true
  }

  override fun hashCode() = votedByUser.hashCode()
  override fun toString() = "TopicVotedByUserState(votedByUser=$votedByUser)"

  override fun writeToParcel(out : Parcel, flags : Int) {
    // Encodes the Boolean as Int 1 or 0; Creator must read one Int in the same slot.
    out.writeInt(if (votedByUser) 1 else 0)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<TopicVotedByUserState> = Creator()
  }

  class Creator : Parcelable.Creator<TopicVotedByUserState> {
    /**
     * Treats any nonzero value as voted, so true becomes 1 and reads back as true.
     */
    override fun createFromParcel(parcel : Parcel) = TopicVotedByUserState(parcel.readInt() != 0)

    override fun newArray(size : Int) = arrayOfNulls<TopicVotedByUserState>(size)
  }


}
