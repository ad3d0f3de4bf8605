/*
 * Carries a subtitle download's name, download id and locale through a Parcel, writing and reading
 * the three fields in one fixed order.
 */
package org.dalririx.downloadmanager.data.entities

import android.os.Parcel
import android.os.Parcelable

data class VttDownloadStack(
        var name: String,
        var downloadId: Long,
        var locale: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeLong(downloadId)
        out.writeString(locale)
    }

    companion object CREATOR : Parcelable.Creator<VttDownloadStack>  {
        /**
         * Reads name, id and locale in the order writeToParcel wrote them; a null string read back
         * throws here.
         */
        override fun createFromParcel(parcel: Parcel) = VttDownloadStack(parcel.readString()!!, parcel.readLong(), parcel.readString()!!)
        override fun newArray(size: Int): Array<VttDownloadStack?> = arrayOfNulls(size)
    }
}
