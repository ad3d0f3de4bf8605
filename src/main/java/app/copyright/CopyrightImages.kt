package app.copyright

import android.os.Parcel
import android.os.Parcelable

data class CopyrightImages(
        val imageResource: CopyrightImage? = null,
        val name: String? = null,
        val username: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match the read order in createFromParcel: image, name, username.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(imageResource, flags)
        out.writeString(name)
        out.writeString(username)
    }

    companion object CREATOR : Parcelable.Creator<CopyrightImages> {
        override fun createFromParcel(parcel: Parcel): CopyrightImages {
            return CopyrightImages(
                    parcel.readParcelable<CopyrightImage>(CopyrightImages::class.java.classLoader),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CopyrightImages?> {
            return arrayOfNulls(size)
        }
    }
}
