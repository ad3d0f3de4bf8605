/*
 * Parcelable purchase state carrying one availableFrom string: writeToParcel stores it and CREATOR
 * rebuilds an equal data-class instance from it.
 */
package app.purchase3

import android.os.Parcel
import android.os.Parcelable

data class AlreadyPurchasedNotPublishedState constructor(
    val availableFrom: String
) : PurchaseStateParcelable() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(availableFrom)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AlreadyPurchasedNotPublishedState> = object : Parcelable.Creator<AlreadyPurchasedNotPublishedState> {
            override fun createFromParcel(parcel: Parcel): AlreadyPurchasedNotPublishedState {
                // Must read exactly what writeToParcel wrote; the !! throws NullPointerException
                // if a null string is found there.
                return AlreadyPurchasedNotPublishedState(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<AlreadyPurchasedNotPublishedState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
