/*
 * Singleton empty list state. It writes one marker int to the parcel, and the creator reads that
 * int and returns this same object, so equality by identity still holds after parceling.
 */
package app.downloads.viewstate

import android.os.Parcel
import android.os.Parcelable

object PeldeRoEmptyViewState : BaseListViewState() {
    @JvmField
    val CREATOR = EmptyViewStateCreator()

    /** The one empty state, as the downloads screen compares against it. */
    val instance: PeldeRoEmptyViewState get() = this

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The value 1 is only a placeholder, and createFromParcel discards it.
        parcel.writeInt(1)
    }

    class EmptyViewStateCreator : Parcelable.Creator<PeldeRoEmptyViewState> {
        override fun createFromParcel(parcel: Parcel): PeldeRoEmptyViewState {
            parcel.readInt()
            return PeldeRoEmptyViewState
        }

        override fun newArray(size: Int): Array<PeldeRoEmptyViewState?> = arrayOfNulls(size)
    }
}
