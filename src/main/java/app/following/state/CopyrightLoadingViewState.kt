package app.following.state

import android.os.Parcel
import android.os.Parcelable

object CopyrightLoadingViewState : CopyrightViewState() {
	override fun writeToParcel(out: Parcel, flags: Int) {
		// The CREATOR reads this int back, so the two calls stay paired.
		out.writeInt(1)
	}

	override fun describeContents() = 0

	@JvmField
	val CREATOR = object : Parcelable.Creator<CopyrightLoadingViewState> {
		override fun createFromParcel(source: Parcel): CopyrightLoadingViewState {
			source.readInt()
			return CopyrightLoadingViewState
		}

		override fun newArray(size: Int) = arrayOfNulls<CopyrightLoadingViewState>(size)
	}

}
