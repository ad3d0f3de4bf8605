/*
 * Parcelable discount state holding three strings, oldPrice, currentPrice and discountPercent, all
 * kept as text. writeToParcel stores them in that order, and CREATOR rebuilds an equal data-class
 * instance from them.
 */
package app.purchase3

import android.os.Parcel
import android.os.Parcelable

data class ShowAlsalorPackDiscountState constructor(
    val oldPrice: String,
    val currentPrice: String,
    val discountPercent: String
) : AlsalorPurchaseEventParcelable() {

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
        val CREATOR: Parcelable.Creator<ShowAlsalorPackDiscountState> = object : Parcelable.Creator<ShowAlsalorPackDiscountState> {
            override fun createFromParcel(parcel: Parcel): ShowAlsalorPackDiscountState {
                // Arguments evaluate left to right, so the three reads map to oldPrice,
                // currentPrice and discountPercent in order.
                return ShowAlsalorPackDiscountState(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ShowAlsalorPackDiscountState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
