/*
 * Holds optional progress data for a video item, made up of an id, a progress value, a percentage
 * and a tracked-at value, and passes it through Parcels. Each field is written as an int flag (0
 * null, 1 present) followed by its value. createFromParcel reads them back in the same order: id,
 * progress, percentProgress, trackedAt.
 */
package org.dalririx.courses_core.domain.entities

import android.os.Parcel
import android.os.Parcelable

data class VideoItemProgress(
    val id: Int? = null,
    var progress: Int? = null,
    var percentProgress: Double? = null,
    val trackedAt: Int? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VideoItemProgress> {
            // Only percentProgress is read as a double; reading it as an int, or reordering these
            // lines, would shift every later field.
            override fun createFromParcel(parcel: Parcel) = VideoItemProgress(
                id = parcel.takeIf { it.readInt() != 0 }?.readInt(),
                progress = parcel.takeIf { it.readInt() != 0 }?.readInt(),
                percentProgress = parcel.takeIf { it.readInt() != 0 }?.readDouble(),
                trackedAt = parcel.takeIf { it.readInt() != 0 }?.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<VideoItemProgress>(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(id)
            }
            // Local copies because var properties cannot be smart cast to non-null after the
            // check.
            val currentProgress = progress
            if (currentProgress == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(currentProgress)
            }
            val currentPercent = percentProgress
            if (currentPercent == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(currentPercent)
            }
            if (trackedAt == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(trackedAt)
            }
        }
    }

    override fun describeContents() = 0
}
