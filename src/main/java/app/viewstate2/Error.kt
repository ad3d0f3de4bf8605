/*
 * Parcelable view state wrapping a Throwable, and compared by the throwable's own equality. It
 * writes the throwable with writeSerializable, and the CREATOR reads it back with readSerializable
 * and a cast, so the throwable must be serializable to survive a round trip through a parcel.
 */
package app.viewstate2

import android.os.Parcel
import android.os.Parcelable

class Error(private val throwable: Throwable) : ParcelableViewState() {

    fun getThrowable() = throwable

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Error

        if (throwable != other.throwable) return false

        return true
    }

    override fun hashCode(): Int {
        return throwable.hashCode()
    }

    override fun toString(): String {
        return "Error(throwable=$throwable)"
    }

    class ErrorViewStateCreator : Parcelable.Creator<Error> {
        override fun createFromParcel(`in`: Parcel): Error {
            // The cast fails if the value read from the parcel at this position is not a
            // Throwable.
            return Error(`in`.readSerializable() as Throwable)
        }

        override fun newArray(size: Int): Array<Error?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(throwable)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Error> = ErrorViewStateCreator()
    }
}
