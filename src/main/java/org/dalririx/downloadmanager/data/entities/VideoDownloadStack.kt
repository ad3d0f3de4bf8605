/*
 * Wraps a single download id so it can pass through a Parcel; writeToParcel and createFromParcel
 * must stay in step, writing and then reading the one Long.
 */
package org.dalririx.downloadmanager.data.entities

import android.os.Parcel
import android.os.Parcelable

data class VideoDownloadStack(val downloadId: Long) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(downloadId)
    }

    companion object CREATOR : Parcelable.Creator<VideoDownloadStack>  {
        override fun createFromParcel(parcel: Parcel) = VideoDownloadStack(downloadId = parcel.readLong())

        override fun newArray(size: Int): Array<VideoDownloadStack?> = arrayOfNulls(size)
    }
}
