/*
 * Empty-state row for a follower list, holding the profile permalink and a nullable
 * current-profile flag. It is written to and read from a Parcel in the same field order.
 */
package app.profile.labels

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled

data class SocialUserFollowerEmptyRow(val permalink: String, val isCurrentProfile: Boolean?) : Labeled {

  override val id = R.layout.list_social_user_follower_empty

  override fun contentHash() = hashCode()

  override val title get() = "DEFAULT"

  override fun describeContents() = 0

  /**
   * The nullable flag becomes a presence int followed by the value: null writes 0, false writes 1
   * then 0, and true writes 1 then 1.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(permalink)
    if (isCurrentProfile == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(if (isCurrentProfile) 1 else 0)
    }
  }

  companion object CREATOR : Parcelable.Creator<SocialUserFollowerEmptyRow> {
    /**
     * Throws if the parcel held a null string for the permalink.
     */
    override fun createFromParcel(parcel: Parcel): SocialUserFollowerEmptyRow {
      return SocialUserFollowerEmptyRow(parcel.readString()!!, when (parcel.readInt()) {
        0 -> null
        else -> parcel.readInt() != 0
      })
    }

    override fun newArray(size: Int): Array<SocialUserFollowerEmptyRow?> {
      return arrayOfNulls(size)
    }
  }
}
