/*
 * Parcelable singleton subclass of PlusViewStateBase, written to a parcel as one int.
 */
package app.purchase6

import android.os.Parcel
import android.os.Parcelable

object PlusViewStateReady : PlusViewStateBase() {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<PlusViewStateReady> {
        override fun newArray(size: Int) = arrayOfNulls<PlusViewStateReady>(size)
        // Reads back that int and returns the same instance, so identity survives a round trip.
        override fun createFromParcel(source: Parcel) = PlusViewStateReady.apply { source.readInt() }
    }
}
