/*
 * Singleton for a completed download; it writes one constant int to the Parcel, and CREATOR reads
 * that int and returns this same object, so identity survives a round trip.
 */
package app.events4

import android.os.Parcel
import android.os.Parcelable

object CompletedDownloadState : ParcelableStateBase() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    @JvmField
    val CREATOR: Parcelable.Creator<CompletedDownloadState> = object : Parcelable.Creator<CompletedDownloadState> {
        override fun createFromParcel(parcel: Parcel): CompletedDownloadState {
            parcel.readInt()
            return CompletedDownloadState
        }

        override fun newArray(size: Int): Array<CompletedDownloadState?> {
            return arrayOfNulls(size)
        }
    }
}
