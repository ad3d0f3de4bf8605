/*
 * Parcelable singleton purchase view state that writes a single int when parceled.
 */
package app.purchase6

import android.os.Parcel
import android.os.Parcelable

object ErrorState : PurchaseViewState() {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField val CREATOR = object : Parcelable.Creator<ErrorState> {
        override fun newArray(size: Int) = arrayOfNulls<ErrorState>(size)
        // Reads and discards that int, then hands back the one existing instance.
        override fun createFromParcel(source: Parcel) = ErrorState.apply { source.readInt() }
    }
}
