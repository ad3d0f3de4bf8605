/*
 * Editor content snapshot held as a list of Labeled items, equal to another snapshot with equal
 * contents; it parcels the items from ParcelWriter.writeList and restores from an Int count plus
 * that many parcelables.
 */
package app.state

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled
import app.parcel.ParcelWriter

class EditorContentState(val content: List<Labeled>) : BaseParcelableEvent() {
  override fun describeContents() = 0

  override fun equals(other: Any?): Boolean {
    if(this === other) return true
    if(other !is EditorContentState) return false
    if(content != other.content) return false
    return true
  }

  override fun hashCode() = content.hashCode()
  override fun toString() = "EditorContentState(content=${content})"

  override fun writeToParcel(out : Parcel, flags : Int) {
    ParcelWriter.writeList(content, out).forEach { out.writeParcelable(it as Parcelable?, flags) }
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<EditorContentState> = Creator()
  }

  class Creator : Parcelable.Creator<EditorContentState> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel : Parcel) : EditorContentState {
      val size = parcel.readInt()
      val content = ArrayList<Any?>(size)
      repeat(size) {
        // Loads each element with this class's loader; nulls that are read stay in the list
        // unchanged.
        content.add(parcel.readParcelable<Parcelable>(EditorContentState::class.java.classLoader))
      }
      // Unchecked: the list is taken as Labeled without testing each element.
      return EditorContentState(content as List<Labeled>)
    }

    override fun newArray(size : Int) = arrayOfNulls<EditorContentState>(size)
  }


}
