/*
 * Describes one audio track choice as a Parcelable value. A companion copy helper changes only
 * isEnabled, and the creator reads fields in the same order that writeToParcel writes them.
 */
package app.track

import android.os.Parcel
import android.os.Parcelable

data class Audio(
    val groupIndex: Int,
    val languageName: String,
    val locale: String,
    val isOriginalAudio: Boolean = false,
    val isEnabled: Boolean = false
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Audio> = AudioTrackCreator()

        /**
         * Copies every field except isEnabled, which takes the given value. The instance method
         * delegates here.
         */
        fun withEnabled(a: Audio, isEnabled: Boolean) : Audio {
            return Audio(a.groupIndex, a.languageName, a.locale, a.isOriginalAudio, isEnabled)
        }
    }

    fun withEnabled(isEnabled: Boolean): Audio = withEnabled(this, isEnabled)

    class AudioTrackCreator : Parcelable.Creator<Audio> {
        override fun createFromParcel(parcel: Parcel): Audio {
            // Booleans travel as ints, 1 for true and 0 for false, and any nonzero value reads
            // back as true. The order matches writeToParcel.
            return Audio(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0

            )
        }

        override fun newArray(size: Int): Array<Audio?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(groupIndex)
        out.writeString(languageName)
        out.writeString(locale)
        out.writeInt(if (isOriginalAudio) 1 else 0)
        out.writeInt(if (isEnabled) 1 else 0)
    }
}
