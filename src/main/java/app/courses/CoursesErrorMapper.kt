/*
 * Holds a course repository and an error mapper, adding no behavior.
 */
package app.courses

import apierror.ErrorMapper
import app.courses.api.CourseRepository

class CoursesErrorMapper(
    val coursesRepository: CourseRepository,
    val errorParser: ErrorMapper
)
