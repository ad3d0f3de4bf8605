package app.courses6

import app.courses.api.CourseRepository
import apierror.ErrorMapper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler

class CourseByIdDependencies(
  val coursesRepository: CourseRepository,
  val errorParser: ErrorMapper
) {
  /** Where results are delivered: the main thread. */
  val scheduler: Scheduler = AndroidSchedulers.mainThread()
  /** The repository under the name its callers read it by. */
  val repository: CourseRepository get() = coursesRepository

  /**
   * Selects the single course to load by its id.
   */
  data class Params(
    val id: Int
  )
}
