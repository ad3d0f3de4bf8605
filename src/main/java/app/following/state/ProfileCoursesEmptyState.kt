/*
 * Data-free singleton in the sealed ProfileCoursesStateBase set. It parcels as one marker int so
 * writing and reading stay symmetric, and its creator consumes that int and returns this same
 * object, so identity checks still hold after a restore.
 */
package app.following.state

import android.os.Parcel
import android.os.Parcelable

object ProfileCoursesEmptyState : ProfileCoursesStateBase() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun describeContents() = 0

    @JvmField
    val CREATOR = ProfileCoursesEmptyStateCreator()

    class ProfileCoursesEmptyStateCreator : Parcelable.Creator<ProfileCoursesEmptyState> {
        override fun createFromParcel(source: Parcel) = ProfileCoursesEmptyState.also { source.readInt() }
        override fun newArray(size: Int) = arrayOfNulls<ProfileCoursesEmptyState>(size)
    }
}
