/*
 * Reduces a Course to a VisitedCourse, keeping only its id and main category.
 */
package app.courses.mapping

import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.VisitedCourse

object VisitedCourseMapping {
    val visitedCourseMapper: Function1<Course, VisitedCourse> = {
        VisitedCourse(
            courseId = it.id,
            categoryId = it.mainCategory
        )
    }
}
