/*
 * Keeps a course repository readable by callers and an error mapper private to itself.
 */
package app.courses6

import apierror.ErrorMapper
import app.courses.api.CourseRepository

class CourseUseCase(
    val coursesRepository: CourseRepository,
    private val errorParser: ErrorMapper
) {

}
