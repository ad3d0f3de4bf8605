/*
 * Parcelable discount state with three text fields, oldPrice, currentPrice and discountPercent,
 * stored by writeToParcel in that order and rebuilt by CREATOR into an equal data-class instance.
 */
package app.purchase3

import android.os.Parcel
import android.os.Parcelable

data class ShowPackDiscountState constructor(
    val oldPrice: String,
    val currentPrice: String,
    val discountPercent: String
) : PurchaseEventParcelable() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(oldPrice)
        parcel.writeString(currentPrice)
        parcel.writeString(discountPercent)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ShowPackDiscountState> = object : Parcelable.Creator<ShowPackDiscountState> {
            override fun createFromParcel(parcel: Parcel): ShowPackDiscountState {
                // Reads run left to right, matching the write order; any null string makes the !!
                // throw.
                return ShowPackDiscountState(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ShowPackDiscountState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
