/*
 * Carousel loading state held as one shared instance, so parceling writes only a placeholder int
 * and reading gives back that same object.
 */
package app.carousel

import android.os.Parcel
import android.os.Parcelable

object CarouselLoadingViewState : CarouselViewState() {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<CarouselLoadingViewState> =
        CarouselLoadingViewStateCreator()

    class CarouselLoadingViewStateCreator : Parcelable.Creator<CarouselLoadingViewState> {
        override fun createFromParcel(parcel: Parcel): CarouselLoadingViewState {
            // Reads the placeholder int so the parcel position stays aligned with what
            // writeToParcel wrote; its value is not checked.
            parcel.readInt()
            return CarouselLoadingViewState
        }

        override fun newArray(size: Int): Array<CarouselLoadingViewState?> = arrayOfNulls(size)
    }
}
