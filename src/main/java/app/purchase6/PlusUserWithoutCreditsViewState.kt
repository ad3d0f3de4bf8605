/*
 * Plus view state for a user without credits, carrying the nextAvailableCreditOn text as its only
 * parcel field.
 */
package app.purchase6

import android.os.Parcel
import android.os.Parcelable

data class PlusUserWithoutCreditsViewState(val nextAvailableCreditOn: String) : PlusViewStateBase() {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PlusUserWithoutCreditsViewState> = PlusUserWithoutCreditsViewStateCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(nextAvailableCreditOn)
    }

    private class PlusUserWithoutCreditsViewStateCreator : Parcelable.Creator<PlusUserWithoutCreditsViewState> {
        /**
         * The non-null assertion throws NullPointerException if a null string is read, because the
         * property type is non-null.
         */
        override fun createFromParcel(parcel: Parcel) = PlusUserWithoutCreditsViewState(
            nextAvailableCreditOn = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<PlusUserWithoutCreditsViewState?> {
            return arrayOfNulls(size)
        }
    }

}
