package app.course.mappers

import app.lessons.list.LessonRow
import app.util.orZero
import org.dalririx.downloadmanager.data.entities.LessonDownload
import org.dalririx.persistence.persistence.entities.StateEnum

object LessonDownloadMappers {

    // region Mapper
    val lessonToDownload: (lessonRow: LessonRow, downloadId: Int?, isAutoDeletable: Boolean) -> LessonDownload =
        object : (LessonRow, Int?, Boolean) -> LessonDownload {
            // Every new download starts Pending, with downloadId (the audio chosen, null for the only one)
            // kept as its video's audioSelectedId and isAutoDeletable (the course is basic) kept as isBasic.
            override fun invoke(it: LessonRow, downloadId: Int?, isAutoDeletable: Boolean): LessonDownload =
                LessonDownload(lessonId = it.lessonId.orZero, courseId = it.courseId.orZero, categoryId = it.categoryId.orZero, lessonTitle = it.lessonTitle,
                    lessonBody = it.description, courseCover = it.courseCover,
                    state = StateEnum.Pending, unitTitle = it.unitName, unitNumber = it.unitNumber.orZero,
                    videoItem = it.videoItem?.copy(audioSelectedId = downloadId), courseTitle = it.courseTitle, isBasic = isAutoDeletable)
        }
    // endregion

    /** [lessonToDownload], called on the object as the course content does. */
    operator fun invoke(lessonRow: LessonRow, downloadId: Int?, isAutoDeletable: Boolean): LessonDownload =
        lessonToDownload(lessonRow, downloadId, isAutoDeletable)
}
