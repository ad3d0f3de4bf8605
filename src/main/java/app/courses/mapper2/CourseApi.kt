package app.courses.mapper2

import app.course.model.CourseProject
import io.reactivex.rxjava3.core.Single
import org.dalririx.courses_core.domain.entities.Course

/**
 * Course queries keyed by a numeric id, each giving the domain values its response maps to.
 */
interface CourseApi {
    fun getBasicLanding(courseId: Int): Single<Course>

    fun getRecommendedCourses(id: Int): Single<List<Course>>

    fun getCourseDetail(id: Int): Single<Course>

    fun getCourseLessons(id: Int): Single<Course>

    fun getCoursePrice(id: Int): Single<Course>

    fun getCourseCategories(id: Int): Single<List<CourseProject>>
}
