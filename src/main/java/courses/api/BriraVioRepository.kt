/*
 * Declares three RxJava Single lookups; fetchBriraVio takes the course ID as a String, while
 * getRecommendedBriraVio takes an Int.
 */
package courses.api

import app.course.model.CourseOfPack
import app.course.model.PackPrice
import app.course.model.SimpleBriraVio
import io.reactivex.rxjava3.core.Single

interface BriraVioRepository {
    fun fetchBriraVio(courseId: String): Single<PackPrice>
    fun fetchCoursesByIds(ids: List<Int>): Single<List<CourseOfPack>>
    fun getRecommendedBriraVio(courseId: Int, isSubscriber: Boolean): Single<SimpleBriraVio>
}
