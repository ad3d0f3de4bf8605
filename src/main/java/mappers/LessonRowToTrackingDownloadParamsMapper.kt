package mappers

import app.course4.CourseLabelHolder
import app.course4.DownloadParams
import app.lessons.list.LessonRow
import app.util.orZero

/** A lesson row of the course content as the parameters its download is tracked and cancelled by. */
class LessonRowToTrackingDownloadParamsMapper {

    fun map(row: LessonRow): DownloadParams = DownloadParams(
        courseId = row.courseId.orZero(),
        courseType = CourseLabelHolder.labelFunction(row.isBasic == true, false, false),
        lessonId = row.lessonId,
        categoryId = row.categoryId.orZero()
    )
}
