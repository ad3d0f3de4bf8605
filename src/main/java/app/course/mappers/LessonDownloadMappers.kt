package app.course.mappers

import app.lessons.list.LessonRow
import app.util.orZero
import org.dalririx.downloadmanager.data.entities.LessonDownload
import org.dalririx.persistence.persistence.entities.StateEnum

object LessonDownloadMappers {

    // region Mapper
    val lessonToDownload: (lessonRow: LessonRow, downloadId: Int?, isAutoDeletable: Boolean) -> LessonDownload =
        object : (LessonRow, Int?, Boolean) -> LessonDownload {
            // categoryId is stored as unitId and unitNumber as position. Every new download starts
            // Pending, with downloadId copied into the videoItem.
            override fun invoke(it: LessonRow, downloadId: Int?, isAutoDeletable: Boolean): LessonDownload =
                LessonDownload(id = it.lessonId.orZero, courseId = it.courseId.orZero, unitId = it.categoryId.orZero, lessonTitle = it.lessonTitle,
                    lessonDescription = it.description, courseImageUrl = it.courseCover,
                    state = StateEnum.Pending, unitTitle = it.unitName, position = it.unitNumber.orZero,
                    videoItem = it.videoItem?.copy(downloadId = downloadId), courseTitle = it.courseTitle, isAutoDeletable = isAutoDeletable)
        }
    // endregion

    /** [lessonToDownload], called on the object as the course content does. */
    operator fun invoke(lessonRow: LessonRow, downloadId: Int?, isAutoDeletable: Boolean): LessonDownload =
        lessonToDownload(lessonRow, downloadId, isAutoDeletable)
}
