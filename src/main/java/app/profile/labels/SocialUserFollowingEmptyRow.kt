/*
 * Empty-state row for a following list, carrying the profile permalink and a nullable
 * current-profile flag. It is parcelled in the same field order in which it is read back.
 */
package app.profile.labels

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled

data class SocialUserFollowingEmptyRow(val permalink: String, val isCurrentProfile: Boolean?) : Labeled {

  override val id = R.layout.list_social_user_following_empty

  override fun contentHash() = hashCode()

  override val title get() = "DEFAULT"

  override fun describeContents() = 0

  /**
   * Flag encoding: null gives 0, false gives 1 then 0, and true gives 1 then 1, so a reader that
   * finds 0 skips the value.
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

  companion object CREATOR : Parcelable.Creator<SocialUserFollowingEmptyRow> {
    override fun createFromParcel(parcel: Parcel): SocialUserFollowingEmptyRow {
      // The permalink must be non-null in the parcel, or the !! throws.
      return SocialUserFollowingEmptyRow(parcel.readString()!!, when (parcel.readInt()) {
        0 -> null
        else -> parcel.readInt() != 0
      })
    }

    override fun newArray(size: Int): Array<SocialUserFollowingEmptyRow?> {
      return arrayOfNulls(size)
    }
  }
}
