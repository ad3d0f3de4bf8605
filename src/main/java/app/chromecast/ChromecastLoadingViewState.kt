/*
 * Models the loading view state as one shared object. Parceling stores just an int, and the
 * creator reads it and returns that object instead of constructing another.
 */
package app.chromecast

import android.os.Parcel
import android.os.Parcelable

class ChromecastLoadingViewState private constructor() : ChromecastViewStateBase() {

    companion object {
        val instance: ChromecastLoadingViewState by lazy {
            // This is the only call of the private constructor. Lazy initialization defers it to
            // first use.
            ChromecastLoadingViewState()
        }

        @JvmField val CREATOR: Parcelable.Creator<ChromecastLoadingViewState> = ChromecastLoadingViewStateCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    private class ChromecastLoadingViewStateCreator : Parcelable.Creator<ChromecastLoadingViewState> {
        override fun createFromParcel(parcel: Parcel): ChromecastLoadingViewState {
            parcel.readInt()
            return instance
        }

        override fun newArray(size: Int): Array<ChromecastLoadingViewState?> {
            return arrayOfNulls(size)
        }
    }

}
