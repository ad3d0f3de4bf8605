/*
 * Carousel skeleton state carrying labeled items, parceled as a count then each item, in the same
 * layout as the loaded carousel state.
 */
package app.carousel

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled

data class CarouselSkeleton(
    val items: List<Labeled>
): CarouselViewState() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(items.size)
        // Items must implement Parcelable at runtime, or the cast throws ClassCastException.
        items.forEach { out.writeParcelable(it as Parcelable, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CarouselSkeleton> = object : Parcelable.Creator<CarouselSkeleton> {
            override fun createFromParcel(parcel: Parcel): CarouselSkeleton {
                val size = parcel.readInt()
                return CarouselSkeleton(mutableListOf<Labeled>().apply {
                    // Reads exactly the count written first, and a null item fails the non-null
                    // assertion.
                    repeat(size) { add(parcel.readParcelable(CarouselSkeleton::class.java.classLoader)!!) }
                })
            }

            override fun newArray(size: Int): Array<CarouselSkeleton?> {
                return arrayOfNulls(size)
            }

        }
    }
}
