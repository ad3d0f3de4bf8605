/*
 * A slider entry that holds only an image path, stored in a Parcel as one string. writeToParcel
 * and BannerItemCreator must agree on that single field, and a null string read back would throw.
 */
package app.slider

import android.os.Parcel
import android.os.Parcelable

data class BannerSliderViewItem(val imagePath: String) : SliderViewItem() {
    @Suppress("DEPRECATION")
    class BannerItemCreator : Parcelable.Creator<BannerSliderViewItem> {
        override fun createFromParcel(parcel: Parcel) = BannerSliderViewItem(parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<BannerSliderViewItem>(size)
    }

    companion object {
        @JvmField
        val CREATOR = BannerItemCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imagePath)
    }
}
