/*
 * Makes the stopped view state a field-less singleton. Its parcel form is one marker int, and
 * reading it restores the shared lazy instance.
 */
package app.chromecast

import android.os.Parcel
import android.os.Parcelable

class ChromecastStoppedViewState private constructor() : ChromecastViewStateBase() {

    companion object {
        /**
         * Built on first access, then reused both for direct use and for every unparceled copy.
         */
        val instance: ChromecastStoppedViewState by lazy {
            ChromecastStoppedViewState()
        }

        @JvmField val CREATOR: Parcelable.Creator<ChromecastStoppedViewState> = ChromecastStoppedViewStateCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Placeholder value that the creator consumes and ignores.
        out.writeInt(1)
    }

    private class ChromecastStoppedViewStateCreator : Parcelable.Creator<ChromecastStoppedViewState> {
        override fun createFromParcel(parcel: Parcel): ChromecastStoppedViewState {
            parcel.readInt()
            return instance
        }

        override fun newArray(size: Int): Array<ChromecastStoppedViewState?> {
            return arrayOfNulls(size)
        }
    }

}
