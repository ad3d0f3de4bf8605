package app.lesson.dialog

import app.download.lessons.PeldeRoRow
import org.dalririx.lesson_row.dialog.LessonBottomSheetDialog

interface LessonDialogListener {
    /**
     * lessonId precedes courseId here, unlike the other callbacks; named arguments prevent swapped
     * ids.
     */
    fun onLessonActionClicked(
        lessonId: Int,
        courseId: Int,
        position: Int,
        unitId: Int,
        action: LessonBottomSheetDialog.Action,
        isDisabled: Boolean
    )

    fun onLessonProgressChanged(
        courseId: Int,
        unitId: Int,
        lessonId: Int,
        progressPercentage: Double,
        isAlreadyAdded: Boolean
    )

    /**
     * unitId comes last here, after the isDownloaded flag.
     */
    fun onLessonDownload(courseId: Int, lessonId: Int, isDownloaded: Boolean, unitId: Int)
    fun onLessonPlay(courseId: Int, lessonId: Int)
    fun onLessonShare(courseId: Int, lessonId: Int)
    fun onLessonRemove(courseId: Int, lessonId: Int)

    /**
     * A downloaded lesson's row was tapped while lessons are being selected; [url] is where it
     * plays from, when known. It goes to onLessonPlay with the row's course and lesson.
     */
    fun onLessonClicked(item: PeldeRoRow, url: String?) = onLessonPlay(item.courseId, item.lessonId)
}
