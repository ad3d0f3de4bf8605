package app.following.state

import android.os.Parcel
import android.os.Parcelable

/**
 * A singleton with no fields that keeps its identity across parceling. It writes one int, and
 * CREATOR reads that int and returns the existing object, so no new instance is created.
 */
object FollowingSingletonStateFour: ParcelableProfileBase() {
    @JvmField
    val CREATOR: Parcelable.Creator<FollowingSingletonStateFour> = object : Parcelable.Creator<FollowingSingletonStateFour> {
        override fun createFromParcel(source: Parcel): FollowingSingletonStateFour {
            return FollowingSingletonStateFour.also {
                // The int is read only to advance past what writeToParcel wrote, and its value is
                // ignored.
                source.readInt()
            }
        }

        override fun newArray(size: Int): Array<FollowingSingletonStateFour?> {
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
