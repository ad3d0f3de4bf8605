package app.following.state

import android.os.Parcel
import android.os.Parcelable

/**
 * Keeps a singleton's identity across a Parcel round trip. One int is written out, and on reading
 * that int is consumed and the existing object is returned instead of a copy.
 */
object FollowingSingletonStateThree: ParcelableProfileBase() {
    @JvmField
    val CREATOR: Parcelable.Creator<FollowingSingletonStateThree> = object : Parcelable.Creator<FollowingSingletonStateThree> {
        override fun createFromParcel(source: Parcel): FollowingSingletonStateThree {
            return FollowingSingletonStateThree.also{
                // The read advances past the int written by writeToParcel, and the value is never
                // checked.
                source.readInt()
            }
        }

        override fun newArray(size: Int): Array<FollowingSingletonStateThree?> {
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
