/*
 * Singleton for a download to retry; the constant int it writes is read and discarded by CREATOR,
 * which returns this same object.
 */
package app.events4

import android.os.Parcel
import android.os.Parcelable

object RetryDownloadState : ParcelableStateBase() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    @JvmField
    val CREATOR: Parcelable.Creator<RetryDownloadState> = object : Parcelable.Creator<RetryDownloadState> {
        override fun createFromParcel(parcel: Parcel): RetryDownloadState {
            parcel.readInt()
            return RetryDownloadState
        }

        override fun newArray(size: Int): Array<RetryDownloadState?> {
            return arrayOfNulls(size)
        }
    }
}
