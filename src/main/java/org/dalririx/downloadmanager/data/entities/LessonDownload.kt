/*
 * Holds one lesson's download data (course and unit metadata, the video item, and the video,
 * subtitle and audio download stacks) and passes it between Android components as a Parcelable.
 * writeToParcel and Creator.createFromParcel must handle the fields in the same order. Nullable
 * primitives, the enum and the video stack carry an int presence flag, and lists are written as a
 * count followed by their elements. The path setters write into the nested VideoItem assets, and
 * getUseCaseEntity reshapes ids and titles into a lesson, unit and course hierarchy.
 */
package org.dalririx.downloadmanager.data.entities

import android.os.Parcel
import android.os.Parcelable
import org.dalririx.courses_core.domain.entities.VideoItem
import org.dalririx.persistence.persistence.entities.StateEnum

/**
 * The id fields default to NO_ID when not given. The fields are mutable, so a copy that shares
 * nested objects with the original also shares changes to its video assets.
 */
data class LessonDownload(
    var lessonId: Int = NO_ID,
    var courseId: Int = NO_ID,
    var courseTitle: String? = null,
    var categoryId: Int = NO_ID,
    var lessonTitle: String? = null,
    var lessonBody: String? = null,
    var courseCover: String? = null,
    var isBasic: Boolean? = null,
    var isFinalProject: Boolean? = null,
    var sizeDownload: Double? = null,
    var state: StateEnum? = null,
    var unitTitle: String? = null,
    var unitNumber: Int = 0,
    var videoItem: VideoItem? = null,
    var videoDownloadStack: VideoDownloadStack? = null,
    var vttStackList: List<VttDownloadStack> = emptyList(),
    var audioStackList: List<AudioDownloadStack> = emptyList()
) : Parcelable {

    /** Where the subtitles of [locale] were downloaded to. */
    fun setSubtitleDownloadPaths(locale: String?, path: String) {
        // Every subtitle whose locale equals the argument gets the path, so a null locale matches
        // only subtitles with a null locale. Nothing happens if videoItem or its vtts list is
        // null.
        videoItem?.vtts?.filter { it.locale == locale }?.forEach { it.downloadPath = path }
    }

    /** Where the audio of [locale] was downloaded to. */
    fun setAudioDownloadPaths(locale: String?, path: String) {
        videoItem?.audioAsset?.filter { it.locale == locale }?.forEach { it.downloadPath = path }
    }

    /** Where the video was downloaded to: the first video asset, the one that plays offline. */
    fun setFirstVideoDownloadPath(path: String) {
        // The call does nothing when videoItem or videoAssets is null, or when the asset list is
        // empty. Any later assets keep their old paths.
        videoItem?.videoAssets?.firstOrNull()?.downloadPath = path
    }

    /** This download as the lesson within its unit and course. */
    fun getUseCaseEntity(): DownloadedLessonEntity = DownloadedLessonEntity(
        lessonId, lessonTitle, DownloadedUnitEntity(unitNumber, unitTitle, DownloadedCourseEntity(courseId, courseTitle))
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LessonDownload> = Creator()
        // This value of -1 marks an id that was never set.
        const val NO_ID = -1
    }

    class Creator : Parcelable.Creator<LessonDownload> {
        /**
         * Reads must follow the exact order of writeToParcel, because a Parcel has no field names.
         * One missing or extra read shifts every value after it.
         */
        override fun createFromParcel(parcel: Parcel): LessonDownload {
            // Nullable values are preceded by a presence flag (0 = null)
            return LessonDownload(
                lessonId = parcel.readInt(),
                courseId = parcel.readInt(),
                courseTitle = parcel.readString(),
                categoryId = parcel.readInt(),
                lessonTitle = parcel.readString(),
                lessonBody = parcel.readString(),
                courseCover = parcel.readString(),
                isBasic = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                isFinalProject = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                sizeDownload = if (parcel.readInt() == 0) null else parcel.readDouble(),
                state = if (parcel.readInt() == 0) null else StateEnum.valueOf(parcel.readString()!!),
                unitTitle = parcel.readString(),
                unitNumber = parcel.readInt(),
                videoItem = parcel.readParcelable(LessonDownload::class.java.classLoader),
                videoDownloadStack = if (parcel.readInt() == 0) null else VideoDownloadStack.CREATOR.createFromParcel(parcel),
                vttStackList = List(parcel.readInt()) { VttDownloadStack.CREATOR.createFromParcel(parcel) },
                audioStackList = List(parcel.readInt()) { AudioDownloadStack.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<LessonDownload?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(lessonId)
        out.writeInt(courseId)
        out.writeString(courseTitle)
        out.writeInt(categoryId)
        out.writeString(lessonTitle)
        out.writeString(lessonBody)
        out.writeString(courseCover)
        // The property is copied into a local val because it is a var, which lets the null check
        // smart-cast it before writing.
        val isBasic = this.isBasic
        if (isBasic == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isBasic) 1 else 0)
        }
        val isFinalProject = this.isFinalProject
        if (isFinalProject == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isFinalProject) 1 else 0)
        }
        val sizeDownload = this.sizeDownload
        if (sizeDownload == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(sizeDownload)
        }
        val state = this.state
        if (state == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(state.name)
        }
        out.writeString(unitTitle)
        out.writeInt(unitNumber)
        out.writeParcelable(videoItem, flags)
        val videoDownloadStack = this.videoDownloadStack
        if (videoDownloadStack == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            videoDownloadStack.writeToParcel(out, flags)
        }
        // The size is written before the elements so createFromParcel knows how many stacks to
        // read back.
        out.writeInt(vttStackList.size)
        for (vttStack in vttStackList) {
            vttStack.writeToParcel(out, flags)
        }
        out.writeInt(audioStackList.size)
        for (audioStack in audioStackList) {
            audioStack.writeToParcel(out, flags)
        }
    }
}
