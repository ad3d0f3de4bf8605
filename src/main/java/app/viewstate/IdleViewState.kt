/*
 * Stateless singleton view state that still writes and reads one int, keeping the parcel
 * symmetric.
 */
package app.viewstate

import android.os.Parcel
import android.os.Parcelable

object IdleViewState : ParcelableViewState() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int = 0

    class IdleViewStateCreator : Parcelable.Creator<IdleViewState> {
        override fun createFromParcel(parcel: Parcel): IdleViewState {
            // Discards the int written by writeToParcel and returns the singleton, so no new
            // instance is created.
            parcel.readInt()
            return IdleViewState
        }
        override fun newArray(size: Int): Array<IdleViewState?> = arrayOfNulls(size)
    }

    @JvmField val CREATOR: Parcelable.Creator<IdleViewState> = IdleViewStateCreator()
}
