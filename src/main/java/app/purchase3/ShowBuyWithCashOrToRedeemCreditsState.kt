/*
 * Parcels this purchase-button state. writeToParcel writes the nine properties in declaration
 * order, and CREATOR reads them back in that same order, so both lists must change together. Each
 * String is read back with !!, since the non-null properties never write a null.
 */
package app.purchase3

import android.os.Parcel
import android.os.Parcelable

/**
 * A Plus user with credits to exchange: the course can be bought at its sale price or redeemed
 * for plusCreditPrice credits.
 */
data class ShowBuyWithCashOrToRedeemCreditsState constructor(
    val title: String,
    val cover: String,
    val oldPrice: String,
    val currentPrice: String,
    val plusCurrencyPrice: String,
    val plusCreditPrice: Int,
    val discountPercent: String,
    val isCountdownEnabled: Boolean,
    val countdownFinishedAtTimestamp: Long
) : PurchaseStateParcelable() {

    /**
     * Zero marks that no file descriptors are held in the parcelled contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(cover)
        parcel.writeString(oldPrice)
        parcel.writeString(currentPrice)
        parcel.writeString(plusCurrencyPrice)
        parcel.writeInt(plusCreditPrice)
        parcel.writeString(discountPercent)
        // The boolean is written as an int, 1 for true and 0 for false. The reader treats any
        // nonzero value as true.
        parcel.writeInt(if (isCountdownEnabled) 1 else 0)
        parcel.writeLong(countdownFinishedAtTimestamp)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ShowBuyWithCashOrToRedeemCreditsState> =
            object : Parcelable.Creator<ShowBuyWithCashOrToRedeemCreditsState> {
                override fun createFromParcel(parcel: Parcel): ShowBuyWithCashOrToRedeemCreditsState {
                    // The reads match the writes by position alone: the sixth read is readInt for
                    // plusCreditPrice. Swapping any two reads would misread the values after them.
                    return ShowBuyWithCashOrToRedeemCreditsState(parcel.readString()!!, parcel.readString()!!,
                        parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readInt(),
                        parcel.readString()!!, parcel.readInt() != 0, parcel.readLong())
                }

                // Gives an array of the requested size filled with nulls, which Parcel fills in
                // when it reads an array of these states.
                override fun newArray(size: Int): Array<ShowBuyWithCashOrToRedeemCreditsState?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
