/*
 * Settings view state holding a loaded list of Labeled rows. writeToParcel writes the count and
 * then each row. Creator reads the count first and then that many rows in the same order.
 */
package app.following.state

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled

data class SettingsSuccessViewState(
	val renderables: List<Labeled>
) : SettingsViewState() {
	override fun describeContents() = 0

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeInt(renderables.size)
		renderables.forEach { out.writeParcelable(it, flags) }
	}

	companion object {
		@JvmField
		val CREATOR = Creator()
	}

	class Creator : Parcelable.Creator<SettingsSuccessViewState> {
		@Suppress("UNCHECKED_CAST")
		override fun createFromParcel(source: Parcel): SettingsSuccessViewState {
			var size = source.readInt()
			return SettingsSuccessViewState(
				renderables = ArrayList<Labeled?>(size).apply {
					while (size != 0) {
						// This class's loader lets readParcelable find the concrete Labeled
						// classes.
						add(source.readParcelable<Labeled>(SettingsSuccessViewState::class.java.classLoader))
						size--
					}
				} as List<Labeled>
			)
		}

		override fun newArray(size: Int): Array<SettingsSuccessViewState?> = arrayOfNulls(size)
	}
}
