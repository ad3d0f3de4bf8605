/*
 * User-state singleton that can pass through a Parcel. writeToParcel writes one int marker, and
 * the creator reads and drops that int so the parcel position stays aligned, then returns the
 * existing LoggedInState object rather than a new one.
 */
package app.search2

import android.os.Parcel
import android.os.Parcelable

object LoggedInState : UserStateEvent() {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    @JvmField
    val CREATOR: Parcelable.Creator<LoggedInState?> = LoggedInStateCreator()

    class LoggedInStateCreator : Parcelable.Creator<LoggedInState?> {
        override fun createFromParcel(parcel: Parcel): LoggedInState? {
            parcel.readInt()
            return LoggedInState
        }

        override fun newArray(size: Int): Array<LoggedInState?> {
            return arrayOfNulls(size)
        }
    }
}
