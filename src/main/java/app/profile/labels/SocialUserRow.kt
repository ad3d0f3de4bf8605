/*
 * List row wrapping a SocialUser and whether to show a follow button. It is titled by the user's
 * id and parcelled as the user followed by a flag int.
 */
package app.profile.labels

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled
import app.social.SocialUser

data class SocialUserRow(val socialUser: SocialUser, val mustShowFollowButton: Boolean) : Labeled {

  override val id = R.layout.row_user

  override fun contentHash() = hashCode()

  override val title get() = socialUser.id

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeParcelable(socialUser, flags)
    out.writeInt(if (mustShowFollowButton) 1 else 0)
  }

  companion object CREATOR : Parcelable.Creator<SocialUserRow> {
    /**
     * Reads the fields back in write order using this class's class loader. The cast throws if the
     * parcel held a null user.
     */
    override fun createFromParcel(parcel: Parcel): SocialUserRow {
      return SocialUserRow(
        parcel.readParcelable<SocialUser>(SocialUserRow::class.java.classLoader) as SocialUser,
        parcel.readInt() != 0
      )
    }

    override fun newArray(size: Int): Array<SocialUserRow?> {
      return arrayOfNulls(size)
    }
  }
}
