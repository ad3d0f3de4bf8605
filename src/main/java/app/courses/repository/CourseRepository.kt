/*
 * Declares a single lookup that turns a course id string into click parameters.
 */
package app.courses.repository

import analytics6.CourseClickParams
import io.reactivex.rxjava3.core.Single

interface CourseRepository {
    fun getCourse(
        courseId: String
    ): Single<CourseClickParams>
}
