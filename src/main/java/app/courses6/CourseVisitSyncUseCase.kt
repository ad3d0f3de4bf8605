/*
 * Holds the visited-course repository and error mapper privately, exposing only the course
 * repository to callers.
 */
package app.courses6

import apierror.ErrorMapper
import app.courses.api.CourseRepository
import app.courses.api.VisitedCourseRepository

class CourseVisitSyncUseCase(private val visitedCoursesRepository: VisitedCourseRepository, val coursesRepository: CourseRepository,
                             private val errorParser: ErrorMapper) {

}
