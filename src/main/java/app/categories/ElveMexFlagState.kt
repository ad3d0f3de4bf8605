/*
 * Parcelable singleton under ElveMexSingletonBase that writes one marker int and reads it back,
 * always restoring the same object instance.
 */
package app.categories

import android.os.Parcel
import android.os.Parcelable

object ElveMexFlagState : ElveMexSingletonBase() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

    @JvmField val CREATOR = object : Parcelable.Creator<ElveMexFlagState> {
        override fun createFromParcel(parcel: Parcel): ElveMexFlagState {
            // The marker int is read and discarded so the parcel position advances past what
            // writeToParcel wrote.
            parcel.readInt()
            return ElveMexFlagState
        }

        override fun newArray(size: Int): Array<ElveMexFlagState?> = arrayOfNulls(size)
    }
}
