/*
 * Makes the profile-loading state a Parcelable singleton whose parcel holds one int and always
 * restores the same object.
 */
package profilestate

import android.os.Parcel
import android.os.Parcelable
import app.following.state.ProfileStateBase

/** The profile is being loaded. */
object ProfileLoadingViewState : ProfileStateBase() {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<ProfileLoadingViewState> {
        override fun createFromParcel(source: Parcel): ProfileLoadingViewState {
            // Reads the one int that writeToParcel wrote, so reads and writes stay in step in the
            // parcel; its value is not checked.
            source.readInt()
            return ProfileLoadingViewState
        }

        override fun newArray(size: Int) = arrayOfNulls<ProfileLoadingViewState>(size)
    }
}
