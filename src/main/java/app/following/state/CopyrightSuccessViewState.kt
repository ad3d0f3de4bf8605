package app.following.state

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled

data class CopyrightSuccessViewState(
	val imagesRenderables: List<Labeled>
) : CopyrightViewState() {
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeInt(imagesRenderables.size)
		imagesRenderables.forEach { out.writeParcelable(it, flags) }
	}

	override fun describeContents() = 0

	companion object {
		@JvmField
		val CREATOR = Creator()
	}

	class Creator : Parcelable.Creator<CopyrightSuccessViewState> {
		@Suppress("UNCHECKED_CAST")
		override fun createFromParcel(source: Parcel): CopyrightSuccessViewState {
			// A count of 0 skips the loop and gives an empty list; for 3, the loop reads three
			// items and size drops 3→2→1→0.
			var size = source.readInt()
			return CopyrightSuccessViewState(
				imagesRenderables = ArrayList<Labeled?>(size).apply {
					while (size != 0) {
						// Uses this class's loader so that readParcelable can resolve the concrete
						// Labeled subclasses.
						add(source.readParcelable<Labeled>(CopyrightSuccessViewState::class.java.classLoader))
						size--
					}
				} as List<Labeled>
			)
		}

		override fun newArray(size: Int): Array<CopyrightSuccessViewState?> = arrayOfNulls(size)
	}
}
