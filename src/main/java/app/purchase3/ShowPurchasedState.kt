/*
 * Singleton Parcelable purchase state without data; its parcel form is a single placeholder int,
 * and CREATOR reads that int and returns this shared object rather than a copy.
 */
package app.purchase3

import android.os.Parcel
import android.os.Parcelable

object ShowPurchasedState : PurchaseStateParcelable() {
    /** The one instance, under the name the view models read it by. */
    val instance: ShowPurchasedState get() = this

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ShowPurchasedState> = object : Parcelable.Creator<ShowPurchasedState> {
        override fun createFromParcel(parcel: Parcel): ShowPurchasedState {
            // The value is not checked; reading it only advances past what writeToParcel wrote.
            parcel.readInt()
            return ShowPurchasedState
        }

        override fun newArray(size: Int): Array<ShowPurchasedState?> {
            return arrayOfNulls(size)
        }
    }
}
