/*
 * Parcels the five sale fields of this state in declaration order. CREATOR rebuilds the state by
 * reading them back in that same order, so adding or reordering a property means changing both
 * methods together.
 */
package app.purchase3

import android.os.Parcel
import android.os.Parcelable

/** The course is on sale: the old and current prices, the discount and the sale's countdown. */
data class ShowDiscountState constructor(
    val oldPrice: String,
    val currentPrice: String,
    val discountPercent: String,
    val isCountdownEnabled: Boolean,
    val countdownFinishedAtTimestamp: Long
) : PurchaseStateParcelable() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(oldPrice)
        parcel.writeString(currentPrice)
        parcel.writeString(discountPercent)
        // Written as 1 or 0 because a boolean goes into the parcel as an int here. The reader
        // takes any nonzero value back as true.
        parcel.writeInt(if (isCountdownEnabled) 1 else 0)
        parcel.writeLong(countdownFinishedAtTimestamp)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ShowDiscountState> = object : Parcelable.Creator<ShowDiscountState> {
            override fun createFromParcel(parcel: Parcel): ShowDiscountState {
                // The three strings come first, then the int flag, then the long, just as they
                // were written. The !! holds because writeToParcel only writes non-null strings.
                return ShowDiscountState(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                    parcel.readInt() != 0, parcel.readLong())
            }

            override fun newArray(size: Int): Array<ShowDiscountState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
