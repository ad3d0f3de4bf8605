package app.following.state

import android.os.Parcel
import android.os.Parcelable

data class CopyrightErrorViewState(
	val errorMessage: String
) : CopyrightViewState() {
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(errorMessage)
	}

	override fun describeContents(): Int = 0

	companion object {
		@JvmField
		val CREATOR = Creator()
	}

	class Creator : Parcelable.Creator<CopyrightErrorViewState> {
		/**
		 * Reads the single string that writeToParcel wrote, so both sides must keep one field in
		 * the same position.
		 */
		override fun createFromParcel(source: Parcel) =
			CopyrightErrorViewState(
				errorMessage = source.readString()!!
			)

		override fun newArray(size: Int): Array<CopyrightErrorViewState?> = arrayOfNulls(size)
	}
}
