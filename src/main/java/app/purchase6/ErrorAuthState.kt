/*
 * Parcelable singleton view state: parceling writes one int, and unparceling reads it back and
 * returns this same instance.
 */
package app.purchase6

import android.os.Parcel
import android.os.Parcelable

object ErrorAuthState : PurchaseViewState() {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<ErrorAuthState> {
        override fun newArray(size: Int) = arrayOfNulls<ErrorAuthState>(size)
        // Returning the object itself keeps identity checks true after a round trip.
        override fun createFromParcel(source: Parcel) = ErrorAuthState.apply { source.readInt() }
    }
}
