/*
 * Describes one subtitle track choice as a Parcelable value whose creator reads the fields in the
 * exact order that writeToParcel writes them.
 */
package app.track

import android.os.Parcel
import android.os.Parcelable

data class Subtitle(
    val locale: String,
    val groupIndex: Int,
    val languageName: String,
    val isEnabled: Boolean = false
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Subtitle> = SubtitleTrackCreator()
    }

    class SubtitleTrackCreator : Parcelable.Creator<Subtitle> {
        override fun createFromParcel(parcel: Parcel): Subtitle {
            // The order starts with locale, not groupIndex as in Audio. isEnabled comes back true
            // for any nonzero int.
            return Subtitle(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Subtitle?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(locale)
        out.writeInt(groupIndex)
        out.writeString(languageName)
        out.writeInt(if (isEnabled) 1 else 0)

    }
}
