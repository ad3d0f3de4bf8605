/*
 * Followers view state for a loaded list of Labeled rows. writeToParcel writes the count and then
 * every row. Creator mirrors that order, reading the count and then looping until it has read that
 * many rows.
 */
package app.following.state

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled

data class FollowersSuccessViewState(
	val renderables: List<Labeled>
) : FollowersViewState() {

	override fun describeContents() = 0

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeInt(renderables.size)
		renderables.forEach { out.writeParcelable(it, flags) }
	}

	companion object {
		@JvmField
		val CREATOR = Creator()
	}

	class Creator : Parcelable.Creator<FollowersSuccessViewState> {
		@Suppress("UNCHECKED_CAST")
		override fun createFromParcel(source: Parcel): FollowersSuccessViewState {
			var size = source.readInt()
			return FollowersSuccessViewState(
				renderables = ArrayList<Labeled?>(size).apply {
					while (size != 0) {
						// This class's loader lets the concrete Labeled classes be found when
						// unparceling.
						add(source.readParcelable<Labeled>(FollowersSuccessViewState::class.java.classLoader))
						size--
					}
				} as List<Labeled>
			)
		}

		override fun newArray(size: Int): Array<FollowersSuccessViewState?> = arrayOfNulls(size)
	}
}
