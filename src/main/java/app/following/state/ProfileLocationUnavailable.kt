/*
 * Location state with no data, kept as a singleton. It writes a marker int so reading and writing
 * stay symmetric, and its creator consumes that int and returns this same instance.
 */
package app.following.state

import android.os.Parcel
import android.os.Parcelable

object ProfileLocationUnavailable : ProfileLocationState() {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR = ProfileLocationUnavailableCreator()

    class ProfileLocationUnavailableCreator : Parcelable.Creator<ProfileLocationUnavailable> {
        override fun createFromParcel(source: Parcel) = ProfileLocationUnavailable.also { source.readInt() }
        override fun newArray(size: Int) = arrayOfNulls<ProfileLocationUnavailable>(size)
    }
}
