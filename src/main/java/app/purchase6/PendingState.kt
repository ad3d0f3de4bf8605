/*
 * Parcelable singleton purchase view state; its parcel holds just one int.
 */
package app.purchase6

import android.os.Parcel
import android.os.Parcelable

object PendingState : PurchaseViewState() {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<PendingState> {
        override fun newArray(size: Int) = arrayOfNulls<PendingState>(size)
        // Consumes that int and returns the existing singleton rather than a new object.
        override fun createFromParcel(source: Parcel) = PendingState.apply { source.readInt() }
    }
}
