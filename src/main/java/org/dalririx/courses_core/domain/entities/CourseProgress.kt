/*
 * Stores a user's progress in one course (video items by key, and completed units and tasks) and
 * makes it Parcelable. writeToParcel puts a 0/1 presence int before each nullable field. The
 * Parcel constructor reads those flags and values in the same order, so both sides must change
 * together.
 */
package org.dalririx.courses_core.domain.entities

import android.os.Parcel
import android.os.Parcelable

data class CourseProgress(
    val courseId: Int? = null,
    val progressMap: Map<Int, VideoItem?>? = null,
    val unitsCompletedByUser: HashMap<String, Boolean>? = null,
    val tasksCompletedByUser: HashMap<String, Boolean>? = null
) : Parcelable {
    /**
     * Each readInt().takeIf { it != 0 } reads a presence flag. The value is read only when the
     * flag is non-zero; otherwise the field stays null and nothing more is read for it.
     */
    constructor(parcel: Parcel) : this(
        courseId = parcel.readInt()
            .takeIf { it != 0 }
            ?.let { parcel.readInt() },
        progressMap = parcel.readInt()
            .takeIf { it != 0 }
            ?.let {
                // After the flag come the entry count and then, for each entry, the key, a
                // presence int and, when that int is non-zero, the VideoItem's own parcel data;
                // for example, {3: null} is written as 1, 1, 3, 0.
                mutableMapOf<Int, VideoItem?>()
                    .also { mutable ->
                        repeat(parcel.readInt()) {
                            mutable[parcel.readInt()] =
                                parcel.readInt()
                                    .takeIf { seenValue -> seenValue != 0 }
                                    ?.let { VideoItem.CREATOR.createFromParcel(parcel) }
                        }
                    }
            },
        unitsCompletedByUser = parcel.readInt()
            .takeIf { it != 0 }
            ?.let {
                hashMapOf<String, Boolean>().also { mutable ->
                    repeat(parcel.readInt()) {
                        // Keys are always written as non-null strings, so the !! holds for data
                        // from writeToParcel. Any non-zero int is read as true.
                        mutable[parcel.readString()!!] = parcel.readInt() != 0
                    }
                }
            },
        tasksCompletedByUser = parcel.readInt()
            .takeIf { it != 0 }
            ?.let {
                hashMapOf<String, Boolean>().also { mutable ->
                    repeat(parcel.readInt()) {
                        mutable[parcel.readString()!!] = parcel.readInt() != 0
                    }
                }
            },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, courseId = 5 is written as 1, 5, and a null courseId as a single 0.
        if (courseId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(courseId)
        }
        if (progressMap == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(progressMap.size)
            progressMap.forEach { (key, videoItem) ->
                parcel.writeInt(key)
                if (videoItem == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    videoItem.writeToParcel(parcel, flags)
                }
            }
        }
        if (unitsCompletedByUser == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(unitsCompletedByUser.size)
            unitsCompletedByUser.forEach { (key, value) ->
                parcel.writeString(key)
                // compareTo(false) gives 1 for true and 0 for false, which matches the != 0 check
                // on read.
                parcel.writeInt(value.compareTo(false))
            }
        }

        if (tasksCompletedByUser == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tasksCompletedByUser.size)
            tasksCompletedByUser.forEach { (key, value) ->
                parcel.writeString(key)
                parcel.writeInt(value.compareTo(false))
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CourseProgress> {
        override fun createFromParcel(parcel: Parcel): CourseProgress {
            return CourseProgress(parcel)
        }

        override fun newArray(size: Int): Array<CourseProgress?> {
            return arrayOfNulls(size)
        }
    }

}
