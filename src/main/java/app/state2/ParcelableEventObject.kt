/*
 * A dataless parcelable state. It writes one int, and CREATOR reads that int only to consume it
 * before returning the shared instance.
 */
package app.state2

import android.os.Parcel
import android.os.Parcelable

class ParcelableEventObject : ParcelableState() {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The value is ignored on restore; it only keeps writing and reading in step.
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val instance = ParcelableEventObject()

        // Always restores the shared instance
        @JvmField
        val CREATOR = object : Parcelable.Creator<ParcelableEventObject> {
            override fun createFromParcel(parcel: Parcel) =
                parcel.readInt().let { instance }

            override fun newArray(size: Int) = arrayOfNulls<ParcelableEventObject>(size)
        }
    }
}
