/*
 * Parcelable singleton event with no data. It writes one placeholder int, and its CREATOR reads
 * and discards that int, then returns the same object.
 */
package app.following.state

import android.os.Parcel
import android.os.Parcelable

object ReadyEvent : ParcelableStateBase() {
	override fun writeToParcel(out: Parcel, flags: Int) {
		// Read back and ignored by CREATOR so the two calls stay paired.
		out.writeInt(1)
	}

	override fun describeContents() = 0

	@JvmField
	val CREATOR = object : Parcelable.Creator<ReadyEvent> {
		override fun createFromParcel(source: Parcel): ReadyEvent {
			source.readInt()
			return ReadyEvent
		}

		override fun newArray(size: Int) = arrayOfNulls<ReadyEvent>(size)
	}
}
