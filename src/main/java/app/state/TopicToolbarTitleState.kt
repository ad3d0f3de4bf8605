/*
 * Parcelable wrapper for the toolbar title string; equality and hash follow the string, and the
 * parcel holds just that string.
 */
package app.state

import android.os.Parcel
import android.os.Parcelable

/**
 * @property [title] string of title to be shown in the toolbar.
 * */
class TopicToolbarTitleState(val title: String) : Parcelable {
  override fun describeContents() = 0

  override fun equals(other: Any?): Boolean {
    if(this === other) return true
    if(other !is TopicToolbarTitleState) return false
    if(title != other.title) return false
    return true
  }

  override fun hashCode() = title.hashCode()
  override fun toString() = "TopicToolbarTitleState(title=${title})"

  override fun writeToParcel(out : Parcel, flags : Int) {
    out.writeString(title)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<TopicToolbarTitleState> = Creator()
  }

  class Creator : Parcelable.Creator<TopicToolbarTitleState> {
    /**
     * The !! throws NullPointerException if the parcel yields null; a parcel written by
     * writeToParcel holds the non-null title, so the round trip returns the same text.
     */
    override fun createFromParcel(parcel : Parcel) = TopicToolbarTitleState(parcel.readString()!!)

    override fun newArray(size : Int) = arrayOfNulls<TopicToolbarTitleState>(size)
  }


}
