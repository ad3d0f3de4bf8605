/*
 * Contract for loading a course's player tracking parameters, with an optional locale.
 */
package course2

import io.reactivex.rxjava3.core.Single
import app.media.PlayerTrackingInfoParams

interface CourseDataSource {
    fun fetchCourse(courseId: String, locale: String?): Single<PlayerTrackingInfoParams>
}
