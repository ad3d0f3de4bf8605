/*
 * Followers view state shown while loading, with twelve SettingsSpacerRow placeholders by default.
 * It is parceled like the other list states, as a count and then each row. Because of this, a
 * restored instance gets the parceled rows rather than the default.
 */
package app.following.state

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled
import app.profile.labels.SettingsSpacerRow

data class FollowersLoadingSkeletonViewState(
	val renderables: List<Labeled> = List(size = 12) { SettingsSpacerRow() }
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

	class Creator : Parcelable.Creator<FollowersLoadingSkeletonViewState> {
		@Suppress("UNCHECKED_CAST")
		override fun createFromParcel(source: Parcel): FollowersLoadingSkeletonViewState {
			// For the default state this reads 12, and the loop then reads twelve rows.
			var size = source.readInt()
			return FollowersLoadingSkeletonViewState(
				renderables = ArrayList<Labeled?>(size).apply {
					while (size != 0) {
						// Uses this class's loader so that readParcelable can resolve the concrete
						// row classes.
						add(source.readParcelable<Labeled>(FollowersLoadingSkeletonViewState::class.java.classLoader))
						size--
					}
				} as List<Labeled>
			)
		}

		override fun newArray(size: Int): Array<FollowersLoadingSkeletonViewState?> = arrayOfNulls(size)
	}
}
