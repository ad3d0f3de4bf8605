/*
 * Plus view state for a user with credits, storing the available credit count as its only parcel
 * field.
 */
package app.purchase6

import android.os.Parcel
import android.os.Parcelable

data class PlusUserWithCreditsViewState(val availableUserCredits: Int) : PlusViewStateBase() {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PlusUserWithCreditsViewState> = PlusUserWithCreditsViewStateCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(availableUserCredits)
    }

    private class PlusUserWithCreditsViewStateCreator : Parcelable.Creator<PlusUserWithCreditsViewState> {
        /**
         * Reads back the single int. A count of 0 or a negative value passes through unchanged.
         */
        override fun createFromParcel(parcel: Parcel) = PlusUserWithCreditsViewState(
            availableUserCredits = parcel.readInt()
        )

        override fun newArray(size: Int): Array<PlusUserWithCreditsViewState?> {
            return arrayOfNulls(size)
        }
    }

}
