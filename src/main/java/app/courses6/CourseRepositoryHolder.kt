/*
 * Exposes the given course repository as a read-only property.
 */
package app.courses6

import app.courses.api.CourseRepository
import apierror.ErrorMapper

internal class CourseRepositoryHolder(
  val coursesRepository: CourseRepository,
  errorParser: ErrorMapper
)
