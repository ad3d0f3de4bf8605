/*
 * Loaded state of the new-in-plus carousel, parceling its labeled items as a count followed by
 * each item written as a Parcelable and read back in the same order.
 */
package app.carousel

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled

data class CarouselNewInPlusSuccessViewState(
    val items: List<Labeled>
) : CarouselNewInPlusState() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(items.size)
        // Every item must also implement Parcelable, or the cast throws ClassCastException.
        items.forEach { out.writeParcelable(it as Parcelable, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CarouselNewInPlusSuccessViewState> =
            object : Parcelable.Creator<CarouselNewInPlusSuccessViewState> {
                override fun createFromParcel(parcel: Parcel): CarouselNewInPlusSuccessViewState {
                    // Reads the count written first, then that many parcelables, so a list of 3
                    // items leads to 3 readParcelable calls.
                    val size = parcel.readInt()
                    return CarouselNewInPlusSuccessViewState(
                        mutableListOf<Labeled>().apply {
                            repeat(size) {
                                add(
                                    parcel.readParcelable(CarouselNewInPlusSuccessViewState::class.java.classLoader)!!
                                )
                            }
                        }
                    )
                }

                override fun newArray(size: Int): Array<CarouselNewInPlusSuccessViewState?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
