package app.courses.mapper2

import Da.o_2
import org.dalririx.courses_core.domain.entities.Course

/**
 * Course queries keyed by a numeric id. Only the basic landing declares a typed Course result.
 */
interface CourseApi {
    fun getBasicLanding(courseId: Int): o_2<Course>

    fun getRecommendedCourses(id: Int): o_2<*>

    fun getCourseDetail(id: Int): o_2<*>

    fun getCourseLessons(id: Int): o_2<*>

    fun getCoursePrice(id: Int): o_2<*>

    fun getCourseCategories(id: Int): o_2<*>
}
