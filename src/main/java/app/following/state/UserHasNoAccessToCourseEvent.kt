/*
 * Parcelable event carrying the id of a course the user cannot access. It is parceled exactly as
 * the access event is, as one int that Creator reads back into courseId.
 */
package app.following.state

import android.os.Parcel
import android.os.Parcelable

data class UserHasNoAccessToCourseEvent(
	val courseId: Int
) : ParcelableStateBase() {
	override fun writeToParcel(out: Parcel, flags: Int) {
		// This is the only value written, so Creator reads a single int.
		out.writeInt(courseId)
	}

	override fun describeContents() = 0

	companion object {
		@JvmField
		val CREATOR = Creator()
	}

	class Creator : Parcelable.Creator<UserHasNoAccessToCourseEvent> {
		override fun createFromParcel(source: Parcel) = UserHasNoAccessToCourseEvent(
			courseId = source.readInt()
		)

		override fun newArray(size: Int): Array<UserHasNoAccessToCourseEvent?> = arrayOfNulls(size)
	}
}
