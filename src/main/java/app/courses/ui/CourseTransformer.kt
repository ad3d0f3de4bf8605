/*
 * Runs each course through CourseUrlSanitizer.sanitizeCourseTree and passes on the course that
 * call returns.
 */
package app.courses.ui

import app.courses.mapping.CourseUrlSanitizer
import org.dalririx.courses_core.domain.entities.Course
import io.reactivex.rxjava3.functions.Function

internal object CourseTransformer : Function<Course, Course> {
    override fun apply(course: Course): Course {
        return CourseUrlSanitizer.sanitizeCourseTree(course)
    }
}
