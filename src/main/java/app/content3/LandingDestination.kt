/*
 * Parcelable singleton destination keyed "landing". LANDING is the only instance because the
 * constructor is private. CREATOR rebuilds parcelled copies as that instance.
 */
package app.content3

import android.os.Parcel
import android.os.Parcelable

class LandingDestination private constructor(key: String) : Destination(key) {

    companion object {
		@JvmField
		val LANDING = LandingDestination("landing")

		@JvmField
		val CREATOR: Parcelable.Creator<LandingDestination> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    class Creator : Parcelable.Creator<LandingDestination> {
        override fun createFromParcel(parcel: Parcel): LandingDestination {
            // The int from writeToParcel is read only to advance the parcel past it. Returning the
            // companion constant keeps a single LandingDestination in the process.
            parcel.readInt()
            return LandingDestination.LANDING
        }

        override fun newArray(size: Int): Array<LandingDestination?> {
            return arrayOfNulls(size)
        }
    }
}
