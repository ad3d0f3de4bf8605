/*
 * Parcels the shown error state as one int and restores it as the same singleton.
 */
package app.purchase6

import android.os.Parcel
import android.os.Parcelable

/** The first failed credit redemption: the error is shown. */
object PlusRedeemErrorShown : PlusViewStateBase() {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<PlusRedeemErrorShown> {
        override fun newArray(size: Int) = arrayOfNulls<PlusRedeemErrorShown>(size)
        // Reads the int only to move the parcel past it; the singleton returns unchanged.
        override fun createFromParcel(source: Parcel) = PlusRedeemErrorShown.apply { source.readInt() }
    }
}
