/*
 * Parcelable singleton subclass of PlusStateMarkerBase whose parcel carries one int.
 */
package app.purchase6

import android.os.Parcel
import android.os.Parcelable

object PlusStateMarker : PlusStateMarkerBase() {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<PlusStateMarker> {
        override fun newArray(size: Int) = arrayOfNulls<PlusStateMarker>(size)
        // Reads the int written by writeToParcel and returns this same instance, preserving
        // identity.
        override fun createFromParcel(source: Parcel) = PlusStateMarker.apply { source.readInt() }
    }
}
