/*
 * Skeleton state for the new-in-plus carousel holding loading placeholders, ten by default,
 * parceled as a count followed by each item.
 */
package app.carousel

import android.os.Parcel
import android.os.Parcelable
import app.course.item.LoadingItem

internal data class CarouselNewInPlusSkeleton(
    val items: List<LoadingItem> = EMPTY_ITEMS
) : CarouselNewInPlusState() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count must come first because createFromParcel reads it to know how many items to
        // rebuild, so both methods must keep this order.
        out.writeInt(items.size)
        items.forEach { it.writeToParcel(out, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CarouselNewInPlusSkeleton> =
            object : Parcelable.Creator<CarouselNewInPlusSkeleton> {
                override fun createFromParcel(parcel: Parcel): CarouselNewInPlusSkeleton {
                    val size = parcel.readInt()
                    return CarouselNewInPlusSkeleton(
                        mutableListOf<LoadingItem>().apply {
                            // Each item is rebuilt through LoadingItem's own creator, matching the
                            // per-item writeToParcel call in writeToParcel.
                            repeat(size) { add(LoadingItem.CREATOR.createFromParcel(parcel)) }
                        }
                    )
                }

                override fun newArray(size: Int): Array<CarouselNewInPlusSkeleton?> {
                    return arrayOfNulls(size)
                }
            }

        // Ten loading placeholders shown by default
        val EMPTY_ITEMS = ArrayList<LoadingItem>().apply {
            // The same LoadingItem value is added ten times, giving a default list of size 10.
            repeat(10) {
                add(LoadingItem)
            }
        }
    }
}
