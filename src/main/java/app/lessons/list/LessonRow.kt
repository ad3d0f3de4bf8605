/*
 * Holds the display state of one lesson in a list as an immutable Labeled row that can be
 * parceled. The secondary constructor maps course-content inputs onto the fields. The parcel
 * constructor reads back, in the same order, what writeToParcel writes, so the two must change
 * together. Every row reports one fixed layout id, a label built from lessonId and a stable id
 * from the data-class hash.
 */
package app.lessons.list

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled
import org.dalririx.courses_core.domain.entities.VideoItem
import org.dalririx.progress.DownloadProgressView
import util.PriceConverter

/**
 * Every property has a default, so LessonRow() builds the row kept in EMPTY. The data class
 * generates equals, hashCode and copy over all constructor properties.
 */
data class LessonRow(
    val lessonId: Int? = null,
    val courseId: Int? = null,
    val categoryId: Int? = null,
    val courseCover: String? = null,
    val courseTitle: String? = null,
    val lessonTitle: String? = null,
    val videoItem: VideoItem? = null,
    val isLocked: Boolean = false,
    val isSelectedLesson: Boolean = false,
    val isPlaying: Boolean = false,
    val isPlayPauseVisible: Boolean = true,
    val isTextExpanded: Boolean = false,
    val isOffline: Boolean = false,
    val downloadable: Boolean = false,
    val videoSize: Int? = null,
    val description: String? = null,
    val downloadStatusAndProgress: Pair<DownloadProgressView.DownloadStatus, Float>? = null,
    val isVideoPercentVisible: Boolean = false,
    val lastDownloadValue: Float = 0f,
    val isBasic: Boolean? = null,
    val unitNumber: Int? = null,
    val unitName: String? = null,
    val hasVisibleClicks: Boolean = true

) : Labeled, Parcelable {

    // Layout resource used to render this row
    override val id: Int get() {
        // Every row returns this one layout, whatever its locked, playing or download state.
        return R.layout.item_lesson_unlimited_page
    }

    override fun stableId(): Int {
        // The data-class hash covers every property, so a row whose playing flag or download
        // progress changes gets a different stable id, and equal rows share one.
        return hashCode()
    }

    override val label: String get() {
        // A null lessonId gives the text "null", so every row without a lesson id has the same
        // label.
        return lessonId.toString()
    }

    /** The lesson's video, as the course content list reads it. */
    val video: VideoItem? get() = videoItem

    /**
     * Is null when videoItem or its progress is missing, and that null is passed on to
     * PriceConverter.orZero.
     */
    val progressPercent get() = PriceConverter.orZero(videoItem?.videoItemProgress?.percentProgress)

    /**
     * A lesson row as the course content builds it: downloadable while connected, with the size
     * and status of the lesson's download on the device; an unavailable lesson is shown locked.
     * The row holds no plus-mode flag, so [isInPlusMode] is not kept.
     */
    constructor(
        lessonId: Int?,
        courseId: Int?,
        categoryId: Int?,
        courseCover: String?,
        courseTitle: String?,
        lessonTitle: String?,
        videoItem: VideoItem?,
        isLessonDownloadable: Boolean,
        isInPlusMode: Boolean,
        downloadedSize: Int?,
        description: String?,
        downloadState: Pair<DownloadProgressView.DownloadStatus, Float>?,
        isAvailable: Boolean,
        isBasic: Boolean?,
        unitNumber: Int?,
        unitTitle: String?
    ) : this(
        lessonId = lessonId,
        courseId = courseId,
        categoryId = categoryId,
        courseCover = courseCover,
        courseTitle = courseTitle,
        lessonTitle = lessonTitle,
        videoItem = videoItem,
        isLocked = !isAvailable,
        downloadable = isLessonDownloadable,
        videoSize = downloadedSize,
        description = description,
        downloadStatusAndProgress = downloadState,
        isBasic = isBasic,
        unitNumber = unitNumber,
        unitName = unitTitle
    )

    // Nullable values are written as a presence flag followed by the value
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        lessonId = if (parcel.readInt() == 0) null else parcel.readInt(),
        courseId = if (parcel.readInt() == 0) null else parcel.readInt(),
        categoryId = if (parcel.readInt() == 0) null else parcel.readInt(),
        courseCover = parcel.readString(),
        courseTitle = parcel.readString(),
        lessonTitle = parcel.readString(),
        videoItem = parcel.readParcelable(LessonRow::class.java.classLoader),
        isLocked = parcel.readInt() != 0,
        isSelectedLesson = parcel.readInt() != 0,
        isPlaying = parcel.readInt() != 0,
        isPlayPauseVisible = parcel.readInt() != 0,
        isTextExpanded = parcel.readInt() != 0,
        isOffline = parcel.readInt() != 0,
        downloadable = parcel.readInt() != 0,
        videoSize = if (parcel.readInt() == 0) null else parcel.readInt(),
        description = parcel.readString(),
        downloadStatusAndProgress = parcel.readSerializable() as Pair<DownloadProgressView.DownloadStatus, Float>?,
        isVideoPercentVisible = parcel.readInt() != 0,
        lastDownloadValue = parcel.readFloat(),
        isBasic = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        unitNumber = if (parcel.readInt() == 0) null else parcel.readInt(),
        unitName = parcel.readString(),
        hasVisibleClicks = parcel.readInt() != 0
    ) {
    }

    override fun describeContents(): Int {
        // 0 means no special contents such as file descriptors are flagged.
        return 0
    }

    /**
     * The write order must match the parcel constructor field by field, because a single extra or
     * missing int shifts every later read. A nullable Int writes a flag, then the value only when
     * present: lessonId 7 writes 1 then 7, and null writes only 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        if (lessonId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(lessonId)
        }
        if (courseId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(courseId)
        }
        if (categoryId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(categoryId)
        }
        writeString(courseCover)
        writeString(courseTitle)
        writeString(lessonTitle)
        // The reader loads this value with LessonRow's class loader.
        writeParcelable(videoItem, flags)
        writeInt(if (isLocked) 1 else 0)
        writeInt(if (isSelectedLesson) 1 else 0)
        writeInt(if (isPlaying) 1 else 0)
        writeInt(if (isPlayPauseVisible) 1 else 0)
        writeInt(if (isTextExpanded) 1 else 0)
        writeInt(if (isOffline) 1 else 0)
        writeInt(if (downloadable) 1 else 0)
        if (videoSize == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(videoSize)
        }
        writeString(description)
        // The pair is stored as a Serializable and read back with an unchecked cast to the pair
        // type.
        writeSerializable(downloadStatusAndProgress)
        writeInt(if (isVideoPercentVisible) 1 else 0)
        // This field is non-null, so it is written without a presence flag.
        writeFloat(lastDownloadValue)
        // A nullable Boolean takes two ints: false writes 1 then 0, true writes 1 then 1, and null
        // writes only 0.
        if (isBasic == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isBasic) 1 else 0)
        }
        if (unitNumber == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(unitNumber)
        }
        writeString(unitName)
        // This is the last value. Any new field must be added at the same position here and in the
        // parcel constructor.
        writeInt(if (hasVisibleClicks) 1 else 0)
    }

    /**
     * Android looks up the CREATOR field to rebuild rows. createFromParcel hands the parcel to the
     * parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<LessonRow> {
        override fun createFromParcel(parcel: Parcel): LessonRow {
            return LessonRow(parcel)
        }

        override fun newArray(size: Int): Array<LessonRow?> {
            // The array holds only nulls until the caller fills it.
            return arrayOfNulls(size)
        }

        /**
         * JvmField exposes this as a static field. The all-default row has a null lessonId, so its
         * label is "null".
         */
        @JvmField
        val EMPTY = LessonRow()
    }
}
