package app.course.mapper3

import app.course.mapping2.CourseRealmMapper
import app.course.mapping2.CourseRealmMappers
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.CoursesPaginatedResponse
import app.content3.PageInfo
import org.dalririx.persistence.persistence.entities.CourseRealm

/** Maps the stored rows that the filtered course query finds to Courses, in order. */
object DispatchingCallback {
    fun sendAction(courses: List<CourseRealm>): List<Course> = CourseRealmMappers.courseRealmMapper(courses)
}

/** Maps the stored rows that a text search finds to Courses, in order. */
object CallbackDispatcher {
    fun getJobCount(courses: List<CourseRealm>): List<Course> = CourseRealmMappers.courseRealmMapper(courses)
}

/** The stored courses a directory page shows, as one page with a default PageInfo. */
class ResponseCourseIds {
    companion object {
        fun call(courses: List<CourseRealm>): CoursesPaginatedResponse =
            CoursesPaginatedResponse(CourseRealmMappers.courseRealmMapper(courses), PageInfo())
    }
}

/** The courses just stored by updateCourses, read back as Courses in the repository's language. */
class UpdatedCoursesMapper(private val repository: CourseRepositoryImpl) : io.reactivex.rxjava3.functions.Function<List<CourseRealm>, List<Course>> {
    override fun apply(courses: List<CourseRealm>): List<Course> =
        courses.map { CourseRealmMapper.instance(it, repository.locale) }
}

/** The stored courses of the chosen categories, as Courses in the repository's language. */
class FullCourseContentMapper(private val repository: CourseRepositoryImpl) {
    fun update(courses: List<CourseRealm>): List<Course> = courses.map { CourseRealmMapper.instance(it, repository.locale) }
}

/**
 * The stored courses that a text search finds, kept when their main category is one of
 * [categoriesIds]; an empty list keeps every course.
 */
class FilterAndCombineCallback(private val repository: CourseRepositoryImpl, private val categoriesIds: List<Int>) {
    @Suppress("UNCHECKED_CAST")
    fun mapSortedRecipes(courses: List<CourseRealm>): List<Course> =
        app.deeplink.ResultMapper(repository, 2, categoriesIds).apply(courses) as List<Course>
}
