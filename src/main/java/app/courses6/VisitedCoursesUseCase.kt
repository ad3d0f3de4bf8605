/*
 * Keeps a visited-course repository private and declares no other members.
 */
package app.courses6

import app.courses.api.VisitedCourseRepository

class VisitedCoursesUseCase(private val visitedCoursesRepository: VisitedCourseRepository) {

}
