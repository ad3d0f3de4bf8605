package app.courses.repository

import analytics6.CourseClickParams
import ra.o_2

/**
 * Reads a single course, looked up by its string id.
 */
interface CourseRepository {
    fun getCourse(
        courseId: String
    ): o_2<CourseClickParams>
}
