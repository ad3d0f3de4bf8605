/*
 * Defines the show-player view state, which carries an autoplay flag. As a data class, it is
 * rebuilt on each parcel round trip and compares by value, unlike the singleton states.
 */
package app.chromecast

import android.os.Parcel
import android.os.Parcelable

data class ChromecastShowPlayerViewState(val shouldAutoplay: Boolean) : ChromecastViewStateBase() {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ChromecastShowPlayerViewState> = ChromecastShowPlayerViewStateCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // true is written as 1 and false as 0. Reading treats any nonzero int as true.
        out.writeInt(if (shouldAutoplay) 1 else 0)
    }

    private class ChromecastShowPlayerViewStateCreator : Parcelable.Creator<ChromecastShowPlayerViewState> {
        override fun createFromParcel(parcel: Parcel): ChromecastShowPlayerViewState {
            return ChromecastShowPlayerViewState(
                shouldAutoplay = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ChromecastShowPlayerViewState?> {
            return arrayOfNulls(size)
        }
    }

}
