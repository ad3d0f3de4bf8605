package app.courses.ui

import app.courses.mapping.CourseUrlSanitizer
import org.dalririx.courses_core.domain.entities.Course
import ua.i_2

internal object CourseTransformer : i_2<Course, Course> {
    override fun apply(course: Course): Course {
        // Returns whatever sanitizeCourseTree yields for the whole course tree.
        return CourseUrlSanitizer.sanitizeCourseTree(course)
    }
}
