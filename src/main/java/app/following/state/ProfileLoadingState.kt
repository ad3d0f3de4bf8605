/*
 * Data-free singleton in the sealed ProfileCoursesStateBase set; it parcels as one marker int, and
 * restoring reads that int and hands back this same object rather than a new one.
 */
package app.following.state

import android.os.Parcel
import android.os.Parcelable

object ProfileLoadingState : ProfileCoursesStateBase() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun describeContents() = 0

    @JvmField
    val CREATOR = ProfileLoadingStateCreator()

    class ProfileLoadingStateCreator : Parcelable.Creator<ProfileLoadingState> {
        override fun createFromParcel(source: Parcel) = ProfileLoadingState.also { source.readInt() }
        override fun newArray(size: Int) = arrayOfNulls<ProfileLoadingState>(size)
    }
}
