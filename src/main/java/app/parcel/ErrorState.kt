/*
 * A Parcelable marker state with no fields, kept as a shared instance. Writing stores one
 * placeholder int, and the CREATOR reads it back and returns that instance rather than a new
 * object.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable

class ErrorState : BaseParcelable() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val instance: ErrorState = ErrorState()

        @JvmField
        val CREATOR: Parcelable.Creator<ErrorState> = object : Parcelable.Creator<ErrorState> {

            override fun createFromParcel(parcel: Parcel): ErrorState {
                // Consuming the placeholder keeps the parcel position aligned with what
                // writeToParcel wrote.
                parcel.readInt()
                return instance
            }

            override fun newArray(size: Int): Array<ErrorState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
