/*
 * Holds one video's optional data: duration, subtitle tracks, video and audio assets, thumbnail
 * and stream URLs, progress and selected audio id. It is passed through Android Parcels.
 * writeToParcel lays fields out in a fixed order and CREATOR.createFromParcel reads them back in
 * exactly that order, so the two must always be changed together. A nullable number or object is
 * preceded by an int flag (0 null, 1 present). A nullable list is preceded by that flag, then its
 * size, then each element.
 */
package org.dalririx.courses_core.domain.entities

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class VideoItem(
    val id: Int = 0,
    val duration: Int? = null,
    val vtts: List<VideoSubtitle>? = null,
    val videoAssets: List<VideoAsset>? = null,
    val audioAsset: List<AudioAsset>? = null,
    private val _thumbnailUrl: String? = null,
    val m3u8Url: String? = null,
    var videoItemProgress: VideoItemProgress? = null,
    var audioSelectedId: Int? = null
) : Parcelable {

    /**
     * Derived on every read rather than stored: a URL containing "200x120" comes back with that
     * segment replaced by "425x240", so ".../200x120/a.jpg" becomes ".../425x240/a.jpg". A URL
     * without it is unchanged, and null stays null.
     */
    val thumbnailUrl: String?
        get() = _thumbnailUrl?.replace("200x120", "425x240")

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoItem> = object : Parcelable.Creator<VideoItem> {
            // Each takeIf reads the presence flag whether or not it is set, then reads the value
            // only when the flag is non-zero. A 0 flag yields null and reads nothing more, which
            // keeps the parcel position aligned with what writeToParcel wrote.
            override fun createFromParcel(parcel: Parcel) = VideoItem(
                id = parcel.readInt(),
                duration = parcel.takeIf { it.readInt() != 0 }?.readInt(),
                vtts = parcel.takeIf { it.readInt() != 0 }?.let { p ->
                    List(p.readInt()) { VideoSubtitle.CREATOR.createFromParcel(p) }
                },
                videoAssets = parcel.takeIf { it.readInt() != 0 }?.let { p ->
                    List(p.readInt()) { parcelableCreator<VideoAsset>().createFromParcel(p) }
                },
                audioAsset = parcel.takeIf { it.readInt() != 0 }?.let { p ->
                    List(p.readInt()) { parcelableCreator<AudioAsset>().createFromParcel(p) }
                },
                _thumbnailUrl = parcel.readString(),
                m3u8Url = parcel.readString(),
                videoItemProgress = parcel.takeIf { it.readInt() != 0 }?.let { VideoItemProgress.CREATOR.createFromParcel(parcel) },
                audioSelectedId = parcel.takeIf { it.readInt() != 0 }?.readInt()
            )

            override fun newArray(size: Int): Array<VideoItem?> = arrayOfNulls(size)
        }
    }

    /**
     * An empty list is written as flag 1 and size 0, so it is read back as an empty list and stays
     * distinct from null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(id)
            if (duration == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(duration)
            }
            if (vtts == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(vtts.size)
                for (item in vtts) {
                    item.writeToParcel(parcel, flags)
                }
            }
            if (videoAssets == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(videoAssets.size)
                for (item in videoAssets) {
                    item.writeToParcel(parcel, flags)
                }
            }
            if (audioAsset == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(audioAsset.size)
                for (item in audioAsset) {
                    item.writeToParcel(parcel, flags)
                }
            }
            // writeString accepts null itself, so these two strings get no presence flag and are
            // read back directly with readString.
            writeString(_thumbnailUrl)
            writeString(m3u8Url)
            // Copied to a local because a var property cannot be smart cast to non-null after the
            // null check.
            val progress = videoItemProgress
            if (progress == null) {
                writeInt(0)
            } else {
                writeInt(1)
                progress.writeToParcel(parcel, flags)
            }
            val selectedId = audioSelectedId
            if (selectedId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(selectedId)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
