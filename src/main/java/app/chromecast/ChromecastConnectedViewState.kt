/*
 * Holds the connected view state as a single object. The private constructor is reached only
 * through the lazy instance, and the parcel creator returns that instance too.
 */
package app.chromecast

import android.os.Parcel
import android.os.Parcelable

class ChromecastConnectedViewState private constructor() : ChromecastViewStateBase() {

    companion object {
        val instance: ChromecastConnectedViewState by lazy {
            ChromecastConnectedViewState()
        }

        @JvmField val CREATOR: Parcelable.Creator<ChromecastConnectedViewState> = ChromecastConnectedViewStateCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    private class ChromecastConnectedViewStateCreator : Parcelable.Creator<ChromecastConnectedViewState> {
        override fun createFromParcel(parcel: Parcel): ChromecastConnectedViewState {
            // Discards the marker int written by writeToParcel, so the read position matches what
            // was written.
            parcel.readInt()
            return instance
        }

        override fun newArray(size: Int): Array<ChromecastConnectedViewState?> {
            return arrayOfNulls(size)
        }
    }

}
