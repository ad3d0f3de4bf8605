/*
 * Profile state holding a user, two flags and the selected tab, defaulting to PROJECTS_TAB.
 * writeToParcel stores the fields in a fixed order, and the creator must read them back in exactly
 * that order or the values shift.
 */
package app.following.state

import android.os.Parcel
import android.os.Parcelable
import app.profile.tab.ProfileTab
import user.User2

data class ProfileSuccessViewState(
    val user: User2,
    val isPrivateProfile: Boolean,
    val isCurrentUserProfile: Boolean,
    val activeProfileTab: ProfileTab = ProfileTab.PROJECTS_TAB
) : ProfileStateBase() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeParcelable(user, flags)
            // Booleans go out as 1 or 0 ints; the reader treats any non-zero value as true.
            writeInt(if (isPrivateProfile) 1 else 0)
            writeInt(if (isCurrentUserProfile) 1 else 0)
            // The tab is stored by its enum name, so renaming a ProfileTab constant makes older
            // parcels fail in valueOf with IllegalArgumentException.
            writeString(activeProfileTab.name)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR = ProfileSuccessViewStateCreator()
    }

    class ProfileSuccessViewStateCreator : Parcelable.Creator<ProfileSuccessViewState> {
        override fun createFromParcel(source: Parcel) = with(source) {
            // Argument order mirrors the write order: user, private flag, current-user flag, tab
            // name; the !! calls require a user and a tab name to have been written.
            ProfileSuccessViewState(
                readParcelable(ProfileSuccessViewState::class.java.classLoader)!!,
                readInt() != 0,
                readInt() != 0,
                ProfileTab.valueOf(readString()!!)
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<ProfileSuccessViewState>(size)
    }
}
