/*
 * Data-free singleton Parcelable purchase state; writeToParcel emits one placeholder int, and
 * CREATOR skips it and returns this object, keeping identity across parceling.
 */
package app.purchase3

import android.os.Parcel
import android.os.Parcelable

object ShowUnavailableState : PurchaseStateParcelable() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ShowUnavailableState> = object : Parcelable.Creator<ShowUnavailableState> {
        override fun createFromParcel(parcel: Parcel): ShowUnavailableState {
            // The value is discarded; the read only keeps the parcel position aligned.
            parcel.readInt()
            return ShowUnavailableState
        }

        override fun newArray(size: Int): Array<ShowUnavailableState?> {
            return arrayOfNulls(size)
        }
    }
}
