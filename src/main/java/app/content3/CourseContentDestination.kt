/*
 * Parcelable singleton destination keyed "course_content". COURSE_CONTENT is its only instance
 * because the constructor is private. CREATOR returns that same object when a parcel is read back.
 */
package app.content3

import android.os.Parcel
import android.os.Parcelable

class CourseContentDestination private constructor(key: String): Destination(key) {
	companion object {
		@JvmField
		val COURSE_CONTENT = CourseContentDestination("course_content")

		@JvmField
		val CREATOR: Parcelable.Creator<CourseContentDestination> = Creator()
	}
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only a placeholder int is written, since the singleton carries no per-instance state.
        // createFromParcel reads this int back so both sides move the parcel by the same amount.
        out.writeInt(1)
    }

    class Creator : Parcelable.Creator<CourseContentDestination> {
        override fun createFromParcel(parcel: Parcel): CourseContentDestination {
            parcel.readInt()
            return COURSE_CONTENT
        } 

        override fun newArray(size: Int): Array<CourseContentDestination?> {
            return arrayOfNulls(size)
        }
    }
}
