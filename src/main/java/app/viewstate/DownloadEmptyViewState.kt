/*
 * Lets the empty downloads state pass through a Parcel as a singleton: writing stores one int, and
 * reading consumes that int and hands back the same object.
 */
package app.viewstate

import android.os.Parcel
import android.os.Parcelable

/** The downloads list has nothing to show. */
object DownloadEmptyViewState : ParcelableViewState() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int = 0

    class DownloadEmptyViewStateCreator : Parcelable.Creator<DownloadEmptyViewState> {
        override fun createFromParcel(parcel: Parcel): DownloadEmptyViewState {
            // Reads the int that writeToParcel wrote, which keeps the parcel's position in step;
            // its value is ignored.
            parcel.readInt()
            return DownloadEmptyViewState
        }

        override fun newArray(size: Int): Array<DownloadEmptyViewState?> = arrayOfNulls(size)
    }

    @JvmField val CREATOR: Parcelable.Creator<DownloadEmptyViewState> = DownloadEmptyViewStateCreator()
}
