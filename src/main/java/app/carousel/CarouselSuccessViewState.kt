/*
 * Loaded carousel state holding labeled items, parceled as a count followed by each item as a
 * Parcelable and rebuilt in the same order.
 */
package app.carousel

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled

data class CarouselSuccessViewState(
    val items: List<Labeled>
) : CarouselViewState() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(items.size)
        // Each item is cast to Parcelable, so items must implement it at runtime or writing throws
        // ClassCastException.
        items.forEach { out.writeParcelable(it as Parcelable, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CarouselSuccessViewState> =
            object : Parcelable.Creator<CarouselSuccessViewState> {
                override fun createFromParcel(parcel: Parcel): CarouselSuccessViewState {
                    val size = parcel.readInt()
                    return CarouselSuccessViewState(
                        mutableListOf<Labeled>().apply {
                            // The loop runs size times, so an empty list writes 0 and reads back
                            // as an empty list, while null items fail the assertion.
                            repeat(size) { add(parcel.readParcelable(CarouselSuccessViewState::class.java.classLoader)!!) }
                        }
                    )
                }

                override fun newArray(size: Int): Array<CarouselSuccessViewState?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
