/*
 * Holds an optional list of UserGift entries, counts the ones whose state is "pending" and returns
 * the activation date of the first "unactive" one. It also sends the list through a Parcel. The
 * write side puts a 0/1 null marker, then the size, then each item, and createFromParcel reads
 * them back in that same order.
 */
package user

import android.os.Parcel
import android.os.Parcelable
import app.util.unboxOrZero

data class UserGifts(
	val items: List<UserGift>? = null
) : Parcelable {
	fun countPendingItems(): Int {
		// When the list is null, the size is null and goes straight to unboxOrZero. With three
		// items, two of them "pending", the result is 2.
		return items?.filter { it.state == "pending" }?.size.unboxOrZero()
	}

	fun getUnactiveText(): String {
		// Returns an empty string when the list is null or when no item has the state "unactive".
		return items?.firstOrNull { it.state == "unactive" }?.activationDate ?: ""
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (items == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(items.size)
			items.forEach { it.writeToParcel(parcel, flags) }
		}
	}

	companion object CREATOR : Parcelable.Creator<UserGifts> {
		override fun createFromParcel(parcel: Parcel): UserGifts {
			return UserGifts(
				with(parcel) {
					// A 0 marker restores a null list, so a null list and an empty list stay
					// distinct after the round trip.
					if (readInt() == 0) null
					else {
						val size = readInt()
						MutableList(size, { _ ->
							UserGift.CREATOR.createFromParcel(this)
						})
					}
				})
		}

		override fun newArray(size: Int): Array<UserGifts?> {
			return arrayOfNulls(size)
		}
	}
}
