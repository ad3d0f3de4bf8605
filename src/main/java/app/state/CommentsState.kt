/*
 * Parcelable holder for the Labeled comments to be shown, compared and hashed by list contents;
 * Creator rebuilds it from an Int count followed by that many parcelables.
 */
package app.state

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled
import app.parcel.ParcelWriter

/**
 * @property [commentsList] comments to be shown.
 * */
class CommentsState(val commentsList: List<Labeled>) : Parcelable {
  override fun describeContents() = 0

  override fun equals(other: Any?): Boolean {
    if(this === other) return true
    if(other !is CommentsState) return false
    if(commentsList != other.commentsList) return false
    return true
  }

  override fun hashCode() = commentsList.hashCode()
  override fun toString() = "CommentsState(commentsList=${commentsList})"

  override fun writeToParcel(out : Parcel, flags : Int) {
    // Each item ParcelWriter.writeList yields is written as a parcelable with the caller's flags;
    // the layout must match Creator, which reads the count first.
    ParcelWriter.writeList(commentsList, out).forEach { out.writeParcelable(it as Parcelable?, flags) }
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<CommentsState> = Creator()
  }

  class Creator : Parcelable.Creator<CommentsState> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel : Parcel) : CommentsState {
      val size = parcel.readInt()
      val commentsList = ArrayList<Any?>(size)
      repeat(size) {
        // Uses this class's loader so app parcelable types resolve; a null read is kept as a null
        // element.
        commentsList.add(parcel.readParcelable<Parcelable>(CommentsState::class.java.classLoader))
      }
      return CommentsState(commentsList as List<Labeled>)
    }

    override fun newArray(size : Int) = arrayOfNulls<CommentsState>(size)
  }


}
