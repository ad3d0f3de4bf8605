/*
 * Download-in-progress state holding a Float progress. It is parcelled as exactly one float, so
 * the writer and CREATOR must read and write in the same order.
 */
package app.events4

import android.os.Parcel
import android.os.Parcelable

data class DownloadingState(
    val progress: Float
) : ParcelableStateBase() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The value is written unchanged; no range is checked here.
        parcel.writeFloat(progress)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DownloadingState> {
        override fun createFromParcel(parcel: Parcel): DownloadingState {
            return DownloadingState(
                progress = parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<DownloadingState?> {
            return arrayOfNulls(size)
        }
    }
}
