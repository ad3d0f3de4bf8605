/*
 * Holds one audio track: its locale, uri, display name and whether it is the original track. It is
 * written to a Parcel and rebuilt by MediaItemAudioCreator, which reads the fields in the order
 * writeToParcel writes them. MediaItem also calls these two methods for each entry of its audio
 * list.
 */
package app.media

import android.os.Parcel
import android.os.Parcelable

class MediaItemAudio(
    val locale: String,
    val uri: String,
    val name: String,
    val isOriginal: Boolean,
) : Parcelable {
    /** The audio's language, as its locale names it. */
    val language: String get() = locale

    override fun describeContents(): Int {
        return 0
    }

    /**
     * language is derived from locale, so comparing locale already covers it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaItemAudio) return false

        if (locale != other.locale) return false
        if (uri != other.uri) return false
        if (name != other.name) return false
        if (isOriginal != other.isOriginal) return false

        return true
    }

    override fun hashCode(): Int {
        var result = locale.hashCode()
        result = 31 * result + uri.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + isOriginal.hashCode()
        return result
    }

    override fun toString(): String {
        return "MediaItemAudio(locale=$locale, uri=$uri, name=$name, isOriginal=$isOriginal)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(locale)
        out.writeString(uri)
        out.writeString(name)
        // Parcel has no boolean write here, so the flag travels as 1 or 0.
        out.writeInt(if (isOriginal) 1 else 0)
    }

    class MediaItemAudioCreator : Parcelable.Creator<MediaItemAudio> {
        override fun createFromParcel(parcel: Parcel): MediaItemAudio {
            // The reads follow writeToParcel's order. Any nonzero int read back becomes true.
            val url = MediaItemAudio(
                locale = parcel.readString()!!,
                uri = parcel.readString()!!,
                name = parcel.readString()!!,
                isOriginal = parcel.readInt() != 0,
            )
            return url
        }

        /**
         * newArray returns nulls that the caller fills in.
         */
        override fun newArray(size: Int): Array<MediaItemAudio?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = MediaItemAudioCreator()
    }
}
