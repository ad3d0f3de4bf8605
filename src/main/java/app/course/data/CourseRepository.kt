/*
 * Declares a one-method contract that fetches course click parameters as an Rx Single.
 */
package app.course.data

import io.reactivex.rxjava3.core.Single
import analytics6.CourseClickParams

interface CourseRepository {
  fun fetchCourse(courseId: String): Single<CourseClickParams>
}
