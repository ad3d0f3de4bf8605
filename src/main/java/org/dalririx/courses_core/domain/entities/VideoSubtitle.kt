/*
 * Describes one subtitle entry by name, URL, download path and locale, parcelled as four strings
 * that createFromParcel reads back in the same order.
 */
package org.dalririx.courses_core.domain.entities

import android.os.Parcel
import android.os.Parcelable

data class VideoSubtitle(
    val name: String? = null,
    var url: String? = null,
    var downloadPath: String? = null,
    val locale: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VideoSubtitle> {
            override fun createFromParcel(parcel: Parcel) = VideoSubtitle(
                name = parcel.readString(),
                url = parcel.readString(),
                downloadPath = parcel.readString(),
                locale = parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<VideoSubtitle>(size)
        }
    }

    /**
     * writeString handles null on its own, so no presence flags are written, and a null field is
     * read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(name)
            writeString(url)
            writeString(downloadPath)
            writeString(locale)
        }
    }

    override fun describeContents() = 0
}
