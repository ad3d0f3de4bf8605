package app.courses.ui

import apierror.ErrorMapper
import app.download.LessonDownloadRepository
import org.dalririx.courses_core.domain.entities.Course

class LessonDownloadUseCase(
    val lessonDownloadRepository: LessonDownloadRepository,
    val errorParser: ErrorMapper
) : LessonListUtils() {
  /**
   * lessonId defaults to 0; progress and percentProgress must be passed explicitly, possibly null.
   */
  data class Params(val course: Course?, val lessonId: Int = 0, val progress: Int?, val percentProgress: Double?)
}
