/*
 * Bundles a course repository and an error mapper as read-only properties.
 */
package app.courses6

import app.courses.api.CourseRepository
import apierror.ErrorMapper

class CoursesDependencies(
  val coursesRepository: CourseRepository,
  val errorParser: ErrorMapper
)
