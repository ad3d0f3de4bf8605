package course.progress

import apierror.ErrorMapper
import app.courses.api.CourseRepository
import app.download.LessonDownloadRepository

class CourseProgressUseCase(
    private val coursesRepository: CourseRepository,
    private val lessonDownloadRepository: LessonDownloadRepository,
    private val errorParser: ErrorMapper
) {
    companion object {
        private const val UNSET_ID = 0
    }

    /**
     * Course id that the mapper and merger stamp onto every CourseProgress they build.
     */
    data class Params(val courseId: Int)
}
