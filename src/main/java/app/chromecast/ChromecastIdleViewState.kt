/*
 * Makes the idle view state a field-less singleton that implements Parcelable by writing a marker
 * int and returning the shared lazy instance on read.
 */
package app.chromecast

import android.os.Parcel
import android.os.Parcelable

class ChromecastIdleViewState private constructor() : ChromecastViewStateBase() {

    companion object {
        val instance: ChromecastIdleViewState by lazy {
            ChromecastIdleViewState()
        }

        @JvmField val CREATOR: Parcelable.Creator<ChromecastIdleViewState> = ChromecastIdleViewStateCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    private class ChromecastIdleViewStateCreator : Parcelable.Creator<ChromecastIdleViewState> {
        override fun createFromParcel(parcel: Parcel): ChromecastIdleViewState {
            parcel.readInt()
            // No new object is built, so reference checks against instance still hold after a
            // round trip.
            return instance
        }

        override fun newArray(size: Int): Array<ChromecastIdleViewState?> {
            return arrayOfNulls(size)
        }
    }

}
