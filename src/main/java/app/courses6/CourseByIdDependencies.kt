package app.courses6

import app.courses.api.CourseRepository
import apierror.ErrorMapper

class CourseByIdDependencies(
  val coursesRepository: CourseRepository,
  val errorParser: ErrorMapper
) {
  /**
   * Selects the single course to load by its id.
   */
  data class Params(
    val id: Int
  )
}
