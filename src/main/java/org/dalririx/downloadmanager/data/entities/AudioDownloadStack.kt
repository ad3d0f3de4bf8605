/*
 * Carries an audio download's name, id and locale through a Parcel, so writeToParcel and
 * createFromParcel must keep the same field order.
 */
package org.dalririx.downloadmanager.data.entities

import android.os.Parcel
import android.os.Parcelable

data class AudioDownloadStack(
        var name: String,
        var downloadId: Long,
        var locale: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeLong(downloadId)
        parcel.writeString(locale)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AudioDownloadStack> = object : Parcelable.Creator<AudioDownloadStack> {
            override fun createFromParcel(parcel: Parcel): AudioDownloadStack {
                // Reads back string, long, string as written; a null string fails here through the
                // non-null assertion.
                return AudioDownloadStack(parcel.readString()!!, parcel.readLong(), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<AudioDownloadStack?> {
                return arrayOfNulls(size)
            }
        }
    }
}
