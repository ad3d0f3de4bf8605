/*
 * Logged-out user-state singleton that can pass through a Parcel. A single int is written, and the
 * creator reads and drops it to keep the parcel position aligned, then hands back the same
 * LoggedOutState object.
 */
package app.search2

import android.os.Parcel
import android.os.Parcelable

object LoggedOutState : UserStateEvent() {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    @JvmField
    val CREATOR: Parcelable.Creator<LoggedOutState?> = LoggedOutStateCreator()

    class LoggedOutStateCreator : Parcelable.Creator<LoggedOutState?> {
        override fun createFromParcel(parcel: Parcel): LoggedOutState? {
            parcel.readInt()
            return LoggedOutState
        }

        override fun newArray(size: Int): Array<LoggedOutState?> {
            return arrayOfNulls(size)
        }
    }
}
