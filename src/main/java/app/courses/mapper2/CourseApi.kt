package app.courses.mapper2

import io.reactivex.rxjava3.core.Single
import org.dalririx.courses_core.domain.entities.Course

/**
 * Course queries keyed by a numeric id. Only the basic landing declares a typed Course result.
 */
interface CourseApi {
    fun getBasicLanding(courseId: Int): Single<Course>

    fun getRecommendedCourses(id: Int): Single<*>

    fun getCourseDetail(id: Int): Single<*>

    fun getCourseLessons(id: Int): Single<*>

    fun getCoursePrice(id: Int): Single<*>

    fun getCourseCategories(id: Int): Single<*>
}
