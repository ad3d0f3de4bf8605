/*
 * Makes the no-op purchase view state, a PurchaseViewState subclass, one lazy shared instance.
 * Parceling writes a marker int, and reading returns that instance.
 */
package app.purchase6

import android.os.Parcel
import android.os.Parcelable

class PlusNoopViewState private constructor() : PurchaseViewState() {

    companion object {
        val instance: PlusNoopViewState by lazy {
            PlusNoopViewState()
        }

        @JvmField val CREATOR: Parcelable.Creator<PlusNoopViewState> = PlusNoopViewStateCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    private class PlusNoopViewStateCreator : Parcelable.Creator<PlusNoopViewState> {
        override fun createFromParcel(parcel: Parcel): PlusNoopViewState {
            parcel.readInt()
            // The class does not override equals, so handing back the same object keeps restored
            // values equal to instance.
            return instance
        }

        override fun newArray(size: Int): Array<PlusNoopViewState?> {
            return arrayOfNulls(size)
        }
    }

}
