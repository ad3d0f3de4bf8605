/*
 * Singleton purchase view state, Parcelable by writing one int that createFromParcel later reads
 * back.
 */
package app.purchase6

import android.os.Parcel
import android.os.Parcelable

object InitializingState : PurchaseViewState() {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<InitializingState> {
        override fun newArray(size: Int) = arrayOfNulls<InitializingState>(size)
        // Unparceling yields the same object, so is and === checks still match.
        override fun createFromParcel(source: Parcel) = InitializingState.apply { source.readInt() }
    }
}
