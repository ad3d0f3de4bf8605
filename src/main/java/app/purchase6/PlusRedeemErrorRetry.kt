/*
 * Parcels the retry error state as one int and restores it as the same singleton.
 */
package app.purchase6

import android.os.Parcel
import android.os.Parcelable

/** A later failed credit redemption: the error offers a retry. */
object PlusRedeemErrorRetry : PlusViewStateBase() {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<PlusRedeemErrorRetry> {
        override fun newArray(size: Int) = arrayOfNulls<PlusRedeemErrorRetry>(size)
        // Reads the int only to consume it; the singleton is returned as it is.
        override fun createFromParcel(source: Parcel) = PlusRedeemErrorRetry.apply { source.readInt() }
    }
}
