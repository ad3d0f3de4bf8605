/*
 * Makes the empty Plus view state a shared singleton. It parcels as one marker int, and the
 * creator reads that int and returns the lazily built instance.
 */
package app.purchase6

import android.os.Parcel
import android.os.Parcelable

class PlusEmptyViewState private constructor() : PlusViewStateBase() {

    companion object {
        val instance: PlusEmptyViewState by lazy {
            PlusEmptyViewState()
        }

        @JvmField val CREATOR: Parcelable.Creator<PlusEmptyViewState> = PlusEmptyViewStateCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    private class PlusEmptyViewStateCreator : Parcelable.Creator<PlusEmptyViewState> {
        override fun createFromParcel(parcel: Parcel): PlusEmptyViewState {
            // Consumed only to keep the read position aligned with writeToParcel.
            parcel.readInt()
            return instance
        }

        override fun newArray(size: Int): Array<PlusEmptyViewState?> {
            return arrayOfNulls(size)
        }
    }

}
