/*
 * Gets a course's tracking params by passing the string id unchanged to the course repository's
 * fetchCourse.
 */
package app.courses.repository

import analytics6.CourseClickParams
import app.course.data.CourseRepository
import io.reactivex.rxjava3.core.Single

class TrackingRepositoryImpl(private val courseRepository: CourseRepository) : TrackingRepository {
    /**
     * Errors from fetchCourse reach the subscriber through the returned Single.
     */
    override fun getCourseParams(courseId: String): Single<CourseClickParams> =
        courseRepository.fetchCourse(courseId)
}
