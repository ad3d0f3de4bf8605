/*
 * A single stateless error state that parcels by writing nothing.
 */
package app.downloads.viewstate

import android.os.Parcel
import android.os.Parcelable

/** The downloads of a course could not be read. */
object DownloadApiErrorViewState : BaseListViewState() {
    @JvmField
    val CREATOR = object : Parcelable.Creator<DownloadApiErrorViewState> {
        // Unparceling returns the same object, so reading nothing keeps one instance.
        override fun createFromParcel(parcel: Parcel) = DownloadApiErrorViewState
        override fun newArray(size: Int): Array<DownloadApiErrorViewState?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = Unit
}
