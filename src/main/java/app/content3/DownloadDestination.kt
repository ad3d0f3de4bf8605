/*
 * Parcelable singleton destination keyed "download". The private constructor keeps DOWNLOAD as the
 * sole instance, and CREATOR hands that instance back when Android unparcels it.
 */
package app.content3

import android.os.Parcel
import android.os.Parcelable

class DownloadDestination private constructor(key: String): Destination(key) {
	companion object {
		@JvmField
		val DOWNLOAD = DownloadDestination("download")

		@JvmField
		val CREATOR: Parcelable.Creator<DownloadDestination> = Creator()
	}
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    class Creator : Parcelable.Creator<DownloadDestination> {
        override fun createFromParcel(parcel: Parcel): DownloadDestination {
            // Matches the one int written in writeToParcel so the parcel stays aligned. The
            // contents are discarded because the result is always the DOWNLOAD singleton.
            parcel.readInt()
            return DOWNLOAD
        }

        override fun newArray(size: Int): Array<DownloadDestination?> {
            return arrayOfNulls(size)
        }
    }
}
