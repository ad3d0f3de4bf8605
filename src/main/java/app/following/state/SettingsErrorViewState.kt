/*
 * Error state for the settings view holding one message. It is parceled as a single string and
 * rebuilt by Creator; a null string read back makes the !! throw.
 */
package app.following.state

import android.os.Parcel
import android.os.Parcelable

data class SettingsErrorViewState(
	val errorMessage: String
) : SettingsViewState() {

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(errorMessage)
	}

	override fun describeContents() = 0

	companion object {
		@JvmField
		val CREATOR = Creator()
	}

	class Creator : Parcelable.Creator<SettingsErrorViewState> {
		override fun createFromParcel(source: Parcel) =
			SettingsErrorViewState(errorMessage = source.readString()!!)

		override fun newArray(size: Int): Array<SettingsErrorViewState?> = arrayOfNulls(size)
	}
}
