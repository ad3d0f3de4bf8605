/*
 * List destination singleton keyed "forums", deriving from ListDestination. The private
 * constructor makes FORUMS unique. CREATOR restores that same object from a parcel.
 */
package app.content3

import android.os.Parcel
import android.os.Parcelable

class ForumsDestination private constructor(key: String): ListDestination(key) {
	companion object {
		@JvmField
		val FORUMS = ForumsDestination("forums")

		@JvmField
		val CREATOR: Parcelable.Creator<ForumsDestination> = Creator()
	}
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    class Creator : Parcelable.Creator<ForumsDestination> {
        override fun createFromParcel(parcel: Parcel): ForumsDestination {
            // Skips the single int written by writeToParcel, whatever its value, and returns
            // FORUMS, so reference comparisons still hold after a parcel round trip.
            parcel.readInt()
            return FORUMS
        }

        override fun newArray(size: Int): Array<ForumsDestination?> {
            return arrayOfNulls(size)
        }
    }
}
