/*
 * A parcelable success state that holds the wishlist items. It writes the item count and then each
 * item, and CREATOR reads back exactly that many items in the same order.
 */
package app.state2

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled

data class WishlistSuccessState(
    val wishListsRenderables: List<Labeled>
) : ParcelableState() {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(wishListsRenderables.size)
        for (wishListsRenderable in wishListsRenderables) {
            // Every item must also be Parcelable; otherwise this cast throws ClassCastException
            // and writing fails.
            out.writeParcelable(wishListsRenderable as Parcelable, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WishlistSuccessState> {
            override fun createFromParcel(parcel: Parcel): WishlistSuccessState {
                val size = parcel.readInt()
                val list = ArrayList<Any?>(size)
                var index = 0
                // Runs exactly size times, so a written count of 0 restores as an empty list.
                while (index != size) {
                    list.add(parcel.readParcelable<Parcelable>(WishlistSuccessState::class.java.classLoader))
                    index++
                }
                // Restored items are not checked against Labeled here, so the cast holds only if
                // the written items were Labeled.
                @Suppress("UNCHECKED_CAST")
                return WishlistSuccessState(
                    wishListsRenderables = list as List<Labeled>,
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<WishlistSuccessState>(size)
        }
    }
}
