/*
 * Parcelable purchase state carrying only currentPrice as text; writeToParcel stores that one
 * string, and CREATOR rebuilds an equal data-class instance from it.
 */
package app.purchase3

import android.os.Parcel
import android.os.Parcelable

data class ShowWithoutDiscountState constructor(
    val currentPrice: String
) : PurchaseStateParcelable() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currentPrice)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ShowWithoutDiscountState> = object : Parcelable.Creator<ShowWithoutDiscountState> {
            override fun createFromParcel(parcel: Parcel): ShowWithoutDiscountState {
                // Reads the single string written above; the !! throws NullPointerException if the
                // parcel holds null at that position.
                return ShowWithoutDiscountState(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ShowWithoutDiscountState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
