/*
 * Exposes a course repository; the error mapper is a constructor argument only, never stored.
 */
package app.courses6

import apierror.ErrorMapper
import app.courses.api.CourseRepository

class CourseUseCaseFactory(
    val coursesRepository: CourseRepository,
    errorParser: ErrorMapper
) {

}
