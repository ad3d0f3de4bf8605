/*
 * Keeps the connecting view state as a singleton that can still be written to a Parcel. Only a
 * marker int is stored, and reading yields the shared instance.
 */
package app.chromecast

import android.os.Parcel
import android.os.Parcelable

class ChromecastConnectingViewState private constructor() : ChromecastViewStateBase() {

    companion object {
        val instance: ChromecastConnectingViewState by lazy {
            ChromecastConnectingViewState()
        }

        @JvmField val CREATOR: Parcelable.Creator<ChromecastConnectingViewState> = ChromecastConnectingViewStateCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    private class ChromecastConnectingViewStateCreator : Parcelable.Creator<ChromecastConnectingViewState> {
        override fun createFromParcel(parcel: Parcel): ChromecastConnectingViewState {
            parcel.readInt()
            // Since equals is not overridden, returning the shared instance keeps restored states
            // equal to instance.
            return instance
        }

        override fun newArray(size: Int): Array<ChromecastConnectingViewState?> {
            return arrayOfNulls(size)
        }
    }

}
