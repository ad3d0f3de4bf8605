/*
 * Holds one subtitle track as a locale, uri and display name. It is written to a Parcel as three
 * strings in that order and rebuilt by MediaItemSubtitleCreator reading them back in the same
 * order. MediaItem calls both methods for each entry of its subtitle list.
 */
package app.media

import android.os.Parcel
import android.os.Parcelable

class MediaItemSubtitle(
    val locale: String,
    val uri: String,
    val name: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaItemSubtitle) return false

        if (locale != other.locale) return false
        if (uri != other.uri) return false
        if (name != other.name) return false

        return true
    }

    /**
     * Hashes of 1, 2 and 3 for locale, uri and name combine to 31*1+2=33, then 31*33+3=1026.
     */
    override fun hashCode(): Int {
        var result = locale.hashCode()
        result = 31 * result + uri.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "MediaItemSubtitle(locale=$locale, uri=$uri, name=$name)"
    }

    /**
     * This order must match the constructor call in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(locale)
        out.writeString(uri)
        out.writeString(name)
    }

    class MediaItemSubtitleCreator : Parcelable.Creator<MediaItemSubtitle> {
        override fun createFromParcel(parcel: Parcel): MediaItemSubtitle {
            // The !! on each read relies on writeToParcel having stored non-null strings.
            val url = MediaItemSubtitle(
                locale = parcel.readString()!!,
                uri = parcel.readString()!!,
                name = parcel.readString()!!,
            )
            return url
        }

        override fun newArray(size: Int): Array<MediaItemSubtitle?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = MediaItemSubtitleCreator()
    }
}
