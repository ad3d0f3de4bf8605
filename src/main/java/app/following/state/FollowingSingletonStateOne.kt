package app.following.state

import android.os.Parcel
import android.os.Parcelable

/**
 * A stateless object that can pass through a Parcel and come back as the same instance.
 * writeToParcel writes one int, and CREATOR skips that int and returns this object.
 */
object FollowingSingletonStateOne: ParcelableProfileBase() {
    @JvmField
    val CREATOR: Parcelable.Creator<FollowingSingletonStateOne> = object : Parcelable.Creator<FollowingSingletonStateOne> {
        override fun createFromParcel(source: Parcel): FollowingSingletonStateOne {
            return FollowingSingletonStateOne.also {
                // Reading this int keeps the parcel aligned, and the value itself is unused.
                source.readInt()
            }
        }

        override fun newArray(size: Int): Array<FollowingSingletonStateOne?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
