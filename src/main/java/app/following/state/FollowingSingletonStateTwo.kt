package app.following.state

import android.os.Parcel
import android.os.Parcelable

/**
 * A singleton that is parceled as a single int and restored as the same object. Because it has no
 * state, CREATOR returns the existing instance after consuming that int.
 */
object FollowingSingletonStateTwo: ParcelableProfileBase() {
    @JvmField
    val CREATOR: Parcelable.Creator<FollowingSingletonStateTwo> = object : Parcelable.Creator<FollowingSingletonStateTwo> {
        override fun createFromParcel(source: Parcel): FollowingSingletonStateTwo {
            return FollowingSingletonStateTwo.also {
                // This consumes the one int from writeToParcel so later reads from the parcel
                // start in the right place.
                source.readInt()
            }
        }

        override fun newArray(size: Int): Array<FollowingSingletonStateTwo?> {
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
