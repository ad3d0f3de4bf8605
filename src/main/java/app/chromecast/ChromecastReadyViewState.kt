/*
 * Keeps the ready view state as a single lazily built instance that round-trips through a Parcel
 * as one marker int.
 */
package app.chromecast

import android.os.Parcel
import android.os.Parcelable

class ChromecastReadyViewState private constructor() : ChromecastViewStateBase() {

    companion object {
        val instance: ChromecastReadyViewState by lazy {
            ChromecastReadyViewState()
        }

        @JvmField val CREATOR: Parcelable.Creator<ChromecastReadyViewState> = ChromecastReadyViewStateCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    private class ChromecastReadyViewStateCreator : Parcelable.Creator<ChromecastReadyViewState> {
        override fun createFromParcel(parcel: Parcel): ChromecastReadyViewState {
            // Must read exactly the one int that writeToParcel wrote. Skipping it would shift the
            // cursor for any data after it in the same parcel.
            parcel.readInt()
            return instance
        }

        override fun newArray(size: Int): Array<ChromecastReadyViewState?> {
            return arrayOfNulls(size)
        }
    }

}
