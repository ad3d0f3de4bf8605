package app.copyright

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.AnyRes

sealed class CopyrightImage : Parcelable {
    class ImageResource(@AnyRes val resourceId: Int) : CopyrightImage() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(resourceId)
        }

        companion object CREATOR : Parcelable.Creator<ImageResource> {
            override fun createFromParcel(parcel: Parcel): ImageResource {
                return ImageResource(parcel.readInt())
            }

            override fun newArray(size: Int): Array<ImageResource?> {
                return arrayOfNulls(size)
            }
        }
    }

    class ImageUrl(val name: String?) : CopyrightImage() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // A null name is written as a null string and comes back as null from readString.
            out.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<ImageUrl> {
            override fun createFromParcel(parcel: Parcel): ImageUrl {
                return ImageUrl(parcel.readString())
            }

            override fun newArray(size: Int): Array<ImageUrl?> {
                return arrayOfNulls(size)
            }
        }
    }
}
