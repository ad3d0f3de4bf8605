package app.mivero.usecase

import app.course.model.CourseProject
import courses.api.CourseRepository
import io.reactivex.rxjava3.core.Single
import org.dalririx.courses_core.domain.entities.Course

/**
 * The course landing's reads, each one query of [repository]: the basic landing, the lessons,
 * the prices, the recommended courses and the course's projects.
 */
class LandingRepository(private val repository: CourseRepository) {

    /** The course as the basic landing gives it: texts, teachers, reviews, trailer. */
    fun getCourse(id: Int): Single<Course> = repository.fetchCourseStatus(id).map { it as Course }

    /** The course with its lessons. */
    fun getCourseSummary(id: Int): Single<Course> = repository.fetchCourse(id)

    /** The course with its prices for the user's country. */
    fun getCourseDetails(id: Int): Single<Course> = repository.fetchCourseDetails(id)

    /** The courses recommended beside this one. */
    fun getRelatedCourses(id: Int): Single<List<Course?>> = repository.fetchCourses(id).map { it }

    /** The projects made in this course. */
    fun getTelvoNia(id: Int): Single<List<CourseProject?>> = repository.fetchCourseSections(id).map { it }
}
