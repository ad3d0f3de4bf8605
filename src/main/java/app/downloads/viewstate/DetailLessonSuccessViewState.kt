/*
 * Parcelable screen state that pairs a LessonDownload with its MediaItem. Two states are equal
 * only when both values are equal. Parceling writes the two values in a fixed order, and the
 * nested creator reads them back in that same order.
 */
package app.downloads.viewstate

import android.os.Parcel
import android.os.Parcelable
import app.media.MediaItem
import org.dalririx.downloadmanager.data.entities.LessonDownload

class DetailLessonSuccessViewState(val lessonDownload: LessonDownload, val mediaItem: MediaItem) : BaseViewState() {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DetailLessonSuccessViewState) return false

        if (lessonDownload != other.lessonDownload) return false
        if (mediaItem != other.mediaItem) return false

        return true
    }

    override fun hashCode(): Int {
        var result = lessonDownload.hashCode()
        // Combines both hashes with the usual factor 31, so equal pairs give equal hashes.
        result = 31 * result + mediaItem.hashCode()
        return result
    }

    override fun toString(): String {
        return "DetailLessonSuccessViewState(lessonDownload=$lessonDownload, mediaItem=$mediaItem)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order lessonDownload then mediaItem must match the reads in createFromParcel, or
        // each value would be read as the wrong type.
        parcel.writeParcelable(lessonDownload, flags)
        parcel.writeParcelable(mediaItem, flags)
    }

    companion object {
        @JvmField
        val CREATOR = DetailLessonSuccessViewStateCreator()
    }

    class DetailLessonSuccessViewStateCreator : Parcelable.Creator<DetailLessonSuccessViewState> {
        /**
         * Both values are read with this class's class loader. A null value for either one throws
         * at its !! assertion.
         */
        override fun createFromParcel(parcel: Parcel): DetailLessonSuccessViewState = DetailLessonSuccessViewState(parcel.readParcelable(DetailLessonSuccessViewState::class.java.classLoader)!!, parcel.readParcelable(DetailLessonSuccessViewState::class.java.classLoader)!!)
        override fun newArray(size: Int): Array<DetailLessonSuccessViewState?> = Array(size) { null }
    }
}
