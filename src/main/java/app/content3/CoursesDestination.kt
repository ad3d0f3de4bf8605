/*
 * List destination singleton keyed "courses", built on ListDestination. Since the constructor is
 * private, COURSES is the one instance. CREATOR maps any parcelled copy back to it.
 */
package app.content3

import android.os.Parcel
import android.os.Parcelable

class CoursesDestination private constructor(key: String): ListDestination(key) {
	companion object {
		@JvmField
		val COURSES = CoursesDestination("courses")

		@JvmField
		val CREATOR: Parcelable.Creator<CoursesDestination> = Creator()
	}
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    class Creator : Parcelable.Creator<CoursesDestination> {
        override fun createFromParcel(parcel: Parcel): CoursesDestination {
            // The marker int is consumed so the read matches the single write, and the value is
            // ignored. COURSES is returned, so identity survives a parcel round trip.
            parcel.readInt()
            return COURSES
        } 

        override fun newArray(size: Int): Array<CoursesDestination?> {
            return arrayOfNulls(size)
        }
    }
}
