/*
 * Success state carrying a list of Labeled content items; equality and hash follow the list, and
 * parceling writes items through ParcelWriter.writeList while Creator reads an Int count and then
 * that many parcelables.
 */
package app.state

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled
import app.parcel.ParcelWriter

class SelvoLiaCommunitySuccessState(val content : List<Labeled>) : BasePostsEmptyState() {
  override fun describeContents() = 0

  override fun equals(other: Any?): Boolean {
    if(this === other) return true
    if(other !is SelvoLiaCommunitySuccessState) return false
    if(content != other.content) return false
    return true
  }

  override fun hashCode() = content.hashCode()
  override fun toString() = "SelvoLiaCommunitySuccessState(content=${content})"

  override fun writeToParcel(out : Parcel, flags : Int) {
    // Every yielded item is written with the same flags; the cast to Parcelable? lets nulls pass
    // through.
    ParcelWriter.writeList(content, out).forEach { out.writeParcelable(it as Parcelable?, flags) }
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<SelvoLiaCommunitySuccessState> = Creator()
  }

  class Creator : Parcelable.Creator<SelvoLiaCommunitySuccessState> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel : Parcel) : SelvoLiaCommunitySuccessState {
      val size = parcel.readInt()
      val content = ArrayList<Any?>(size)
      repeat(size) {
        // The class's own loader lets app-defined parcelable types be found during reading.
        content.add(parcel.readParcelable<Parcelable>(SelvoLiaCommunitySuccessState::class.java.classLoader))
      }
      return SelvoLiaCommunitySuccessState(content as List<Labeled>)
    }

    override fun newArray(size : Int) = arrayOfNulls<SelvoLiaCommunitySuccessState>(size)
  }
}
