/*
 * Bundles a course repository and a visited-lesson repository, both exposed as public properties.
 */
package app.courses6

import app.courses.api.CourseRepository
import app.courses.api.VisitedLessonRepository

class CourseLessonUseCase(
    val coursesRepository: CourseRepository,
    val lessonRepository: VisitedLessonRepository,
) {

}
