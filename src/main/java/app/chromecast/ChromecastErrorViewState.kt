/*
 * Holds the error view state, which has no fields, as one shared instance. Its parcel form is a
 * single ignored int, and restoring yields that same instance.
 */
package app.chromecast

import android.os.Parcel
import android.os.Parcelable

class ChromecastErrorViewState private constructor() : ChromecastViewStateBase() {

    companion object {
        val instance: ChromecastErrorViewState by lazy {
            ChromecastErrorViewState()
        }

        @JvmField val CREATOR: Parcelable.Creator<ChromecastErrorViewState> = ChromecastErrorViewStateCreator()
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    private class ChromecastErrorViewStateCreator : Parcelable.Creator<ChromecastErrorViewState> {
        override fun createFromParcel(parcel: Parcel): ChromecastErrorViewState {
            parcel.readInt()
            return instance
        }

        override fun newArray(size: Int): Array<ChromecastErrorViewState?> {
            // Returns a null-filled array of the requested size, as Parcelable.Creator requires
            // for typed arrays.
            return arrayOfNulls(size)
        }
    }

}
