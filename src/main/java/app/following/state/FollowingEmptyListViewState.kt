/*
 * Following view state for an empty list that still carries Labeled rows. It parcels the row count
 * and then each row. Creator reads the count back and then that many rows, in the written order.
 */
package app.following.state

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled

data class FollowingEmptyListViewState(
	val renderables: List<Labeled>
) : FollowingViewState() {

	override fun describeContents() = 0

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeInt(renderables.size)
		renderables.forEach { out.writeParcelable(it, flags) }
	}

	companion object {
		@JvmField
		val CREATOR = Creator()
	}

	class Creator : Parcelable.Creator<FollowingEmptyListViewState> {
		@Suppress("UNCHECKED_CAST")
		override fun createFromParcel(source: Parcel): FollowingEmptyListViewState {
			var size = source.readInt()
			return FollowingEmptyListViewState(
				renderables = ArrayList<Labeled?>(size).apply {
					while (size != 0) {
						// Uses this class's loader so the concrete row classes can be resolved.
						add(source.readParcelable<Labeled>(FollowingEmptyListViewState::class.java.classLoader))
						size--
					}
				} as List<Labeled>
			)
		}

		override fun newArray(size: Int): Array<FollowingEmptyListViewState?> = arrayOfNulls(size)
	}
}
