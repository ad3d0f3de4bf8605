/*
 * Parcelable event carrying the id of a course the user can access. The id is the only value in
 * the parcel, written as one int and read back by Creator in that position.
 */
package app.following.state

import android.os.Parcel
import android.os.Parcelable

data class UserHasAccessToCourseEvent(
	val courseId: Int
) : ParcelableStateBase() {
	override fun writeToParcel(out: Parcel, flags: Int) {
		// Creator reads this int back as courseId.
		out.writeInt(courseId)
	}

	override fun describeContents() = 0

	companion object {
		@JvmField
		val CREATOR = Creator()
	}

	class Creator : Parcelable.Creator<UserHasAccessToCourseEvent> {
		override fun createFromParcel(source: Parcel) = UserHasAccessToCourseEvent(
			courseId = source.readInt()
		)

		override fun newArray(size: Int): Array<UserHasAccessToCourseEvent?> = arrayOfNulls(size)
	}
}
