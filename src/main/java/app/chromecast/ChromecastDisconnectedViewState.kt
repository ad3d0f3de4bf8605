/*
 * Makes the disconnected view state a parcelable singleton. writeToParcel stores one int, and the
 * creator reads and ignores it, then returns the lazily built shared instance.
 */
package app.chromecast

import android.os.Parcel
import android.os.Parcelable

class ChromecastDisconnectedViewState private constructor() : ChromecastViewStateBase() {

    companion object {
        val instance: ChromecastDisconnectedViewState by lazy {
            ChromecastDisconnectedViewState()
        }

        @JvmField val CREATOR: Parcelable.Creator<ChromecastDisconnectedViewState> = ChromecastDisconnectedViewStateCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The value 1 carries no meaning on read. It only gives the parcel one int to consume,
        // which keeps writer and reader in step.
        out.writeInt(1)
    }

    private class ChromecastDisconnectedViewStateCreator : Parcelable.Creator<ChromecastDisconnectedViewState> {
        override fun createFromParcel(parcel: Parcel): ChromecastDisconnectedViewState {
            parcel.readInt()
            return instance
        }

        override fun newArray(size: Int): Array<ChromecastDisconnectedViewState?> {
            return arrayOfNulls(size)
        }
    }

}
