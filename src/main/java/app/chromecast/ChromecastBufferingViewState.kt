/*
 * Represents the buffering view state as one shared object. Parceling writes only a marker int,
 * and unparceling hands back that same lazy instance instead of a new copy.
 */
package app.chromecast

import android.os.Parcel
import android.os.Parcelable

class ChromecastBufferingViewState private constructor() : ChromecastViewStateBase() {

    companion object {
        /**
         * Created on first access. The default synchronized mode of lazy builds it once, even
         * across threads.
         */
        val instance: ChromecastBufferingViewState by lazy {
            ChromecastBufferingViewState()
        }

        @JvmField val CREATOR: Parcelable.Creator<ChromecastBufferingViewState> = ChromecastBufferingViewStateCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    private class ChromecastBufferingViewStateCreator : Parcelable.Creator<ChromecastBufferingViewState> {
        override fun createFromParcel(parcel: Parcel): ChromecastBufferingViewState {
            parcel.readInt()
            return instance
        }

        override fun newArray(size: Int): Array<ChromecastBufferingViewState?> {
            return arrayOfNulls(size)
        }
    }

}
