/*
 * Data-free Parcelable singleton under ElveMexSingletonBase; it writes a marker int, and CREATOR
 * reads that int and returns this same instance.
 */
package app.categories

import android.os.Parcel
import android.os.Parcelable

object ElveMexIdleState : ElveMexSingletonBase() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

    @JvmField val CREATOR = object : Parcelable.Creator<ElveMexIdleState> {
        override fun createFromParcel(parcel: Parcel): ElveMexIdleState {
            // The value is ignored, but it must be consumed so the reads stay aligned with the
            // writes.
            parcel.readInt()
            return ElveMexIdleState
        }

        override fun newArray(size: Int): Array<ElveMexIdleState?> = arrayOfNulls(size)
    }
}
