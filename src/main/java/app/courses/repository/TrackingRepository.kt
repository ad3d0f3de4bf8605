package app.courses.repository

import analytics6.CourseClickParams
import io.reactivex.rxjava3.core.Single

/**
 * The course data that course tracking events carry, looked up by the course's string id.
 */
interface TrackingRepository {
    fun getCourseParams(courseId: String): Single<CourseClickParams>
}
