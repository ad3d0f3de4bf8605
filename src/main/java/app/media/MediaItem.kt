/*
 * Holds one media entry as an immutable value that can be passed between Android components
 * through a Parcel. writeToParcel flattens the scalar fields, then writes each nested subtitle and
 * audio list as a count followed by the elements, handing each element to that class's own
 * writeToParcel. MediaItemCreator reads the same sequence back through the nested classes'
 * CREATORs. The two sides share no state, but they must agree on field order exactly. equals and
 * hashCode cover all twelve fields, so two items built from the same values are interchangeable in
 * maps and list comparisons.
 */
package app.media

import android.os.Parcel
import android.os.Parcelable

/**
 * Every parameter has a default, so MediaItem() builds an item with zero ids and positions, empty
 * strings and no tracks.
 */
class MediaItem(
    val videoId: Int = 0,
    val lessonId: Int = 0,
    val courseId: Int = 0,
    val title: String = "",
    val description: String = "",
    val url: String = "",
    val chromecastUrl: String = "",
    val subtitles: List<MediaItemSubtitle> = emptyList(),
    val audios: List<MediaItemAudio> = emptyList(),
    val startFrom: Int = 0,
    val duration: Int = 0,
    val thumbnail: String = "",
) : Parcelable {
    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaItem) return false

        if (videoId != other.videoId) return false
        if (lessonId != other.lessonId) return false
        if (courseId != other.courseId) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (url != other.url) return false
        if (chromecastUrl != other.chromecastUrl) return false
        // List equality compares the elements pairwise in order, using MediaItemSubtitle's and
        // MediaItemAudio's field-by-field equals. The same tracks in a different order are
        // therefore not equal.
        if (subtitles != other.subtitles) return false
        if (audios != other.audios) return false
        if (startFrom != other.startFrom) return false
        if (duration != other.duration) return false
        if (thumbnail != other.thumbnail) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field's hash, and Int overflow wraps
        // silently. For example, videoId 1, lessonId 2 and courseId 3 give 31*1+2=33, then
        // 31*33+3=1026.
        var result = videoId
        result = 31 * result + lessonId
        result = 31 * result + courseId
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + chromecastUrl.hashCode()
        result = 31 * result + subtitles.hashCode()
        result = 31 * result + audios.hashCode()
        result = 31 * result + startFrom
        result = 31 * result + duration
        result = 31 * result + thumbnail.hashCode()
        return result
    }

    override fun toString(): String {
        return "MediaItem(videoId=$videoId, lessonId=$lessonId, courseId=$courseId, title=$title, description=$description, url=$url, chromecastUrl=$chromecastUrl, subtitles=$subtitles, audios=$audios, startFrom=$startFrom, duration=$duration, thumbnail=$thumbnail)"
    }

    /**
     * The write order here must match the read order in createFromParcel field for field. A field
     * added, removed or reordered on one side only shifts every later read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(videoId)
        out.writeInt(lessonId)
        out.writeInt(courseId)
        out.writeString(title)
        out.writeString(description)
        out.writeString(url)
        out.writeString(chromecastUrl)
        // Lists are written as their size followed by each element
        out.writeInt(subtitles.size)
        for (item in subtitles) {
            // Elements are written back to back with no separators, so the reader knows where the
            // subtitles end and the audios begin only from the preceding count.
            item.writeToParcel(out, flags)
        }
        out.writeInt(audios.size)
        for (item in audios) {
            item.writeToParcel(out, flags)
        }
        out.writeInt(startFrom)
        out.writeInt(duration)
        out.writeString(thumbnail)
    }

    class MediaItemCreator : Parcelable.Creator<MediaItem> {
        override fun createFromParcel(parcel: Parcel): MediaItem {
            // Kotlin evaluates named arguments in the order they are written, so the reads happen
            // in this textual order. That order mirrors writeToParcel. Each !! relies on the
            // matching write having stored one of the non-nullable strings.
            val mediaItem = MediaItem(
                videoId = parcel.readInt(),
                lessonId = parcel.readInt(),
                courseId = parcel.readInt(),
                title = parcel.readString()!!,
                description = parcel.readString()!!,
                url = parcel.readString()!!,
                chromecastUrl = parcel.readString()!!,
                subtitles = List(parcel.readInt()) { MediaItemSubtitle.CREATOR.createFromParcel(parcel) },
                audios = List(parcel.readInt()) { MediaItemAudio.CREATOR.createFromParcel(parcel) },
                startFrom = parcel.readInt(),
                duration = parcel.readInt(),
                thumbnail = parcel.readString()!!,
            )
            return mediaItem
        }

        override fun newArray(size: Int): Array<MediaItem?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = MediaItemCreator()
    }
}
