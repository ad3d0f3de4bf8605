/*
 * Parcelable purchase state with four strings, an Int credit price and two Boolean flags, written
 * by writeToParcel and read back by CREATOR in one fixed order into an equal data-class instance.
 */
package app.purchase3

import android.os.Parcel
import android.os.Parcelable

data class ShowPlusState constructor(
    val title: String,
    val cover: String,
    val currentPrice: String,
    val plusCurrencyPrice: String,
    val plusCreditPrice: Int,
    val canExchangeCredits: Boolean,
    val areCreditsPendingPurchase: Boolean
) : PurchaseStateParcelable() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(cover)
        parcel.writeString(currentPrice)
        parcel.writeString(plusCurrencyPrice)
        parcel.writeInt(plusCreditPrice)
        // Booleans go as ints: canExchangeCredits true and areCreditsPendingPurchase false write 1
        // then 0, and are read back via != 0.
        parcel.writeInt((if (canExchangeCredits) 1 else 0))
        parcel.writeInt((if (areCreditsPendingPurchase) 1 else 0))
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ShowPlusState> = object : Parcelable.Creator<ShowPlusState> {
            override fun createFromParcel(parcel: Parcel): ShowPlusState {
                // Arguments evaluate left to right, so the reads follow the write order; changing
                // either order swaps same-typed fields unnoticed.
                return ShowPlusState(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                    parcel.readInt(), parcel.readInt() != 0, parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<ShowPlusState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
