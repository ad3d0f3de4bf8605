package app.courses.ui

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import apierror.ErrorMapper
import app.download.LessonDownloadRepository
import org.dalririx.courses_core.domain.entities.Course

class LessonDownloadUseCase(
    val lessonDownloadRepository: LessonDownloadRepository,
    val errorParser: ErrorMapper
) : LessonListUtils() {
    /** Where results are delivered: the main thread. */
    val schedulers: Scheduler = AndroidSchedulers.mainThread()
    /** The repository under the name its callers read it by. */
    val repository: LessonDownloadRepository get() = lessonDownloadRepository
  /**
   * lessonId defaults to 0; progress and percentProgress must be passed explicitly, possibly null.
   */
  data class Params(val course: Course?, val lessonId: Int = 0, val progress: Int?, val percentProgress: Double?) {
    companion object {
      /** Params under the names the course player's view model passes (see LessonDownloadProvider.DownloadParams). */
      operator fun invoke(course: Course?, lessonId: Int, forcedLessonId: Int?, downloadQuality: Double?): Params =
        Params(course, lessonId, progress = forcedLessonId, percentProgress = downloadQuality)
    }
  }
}
