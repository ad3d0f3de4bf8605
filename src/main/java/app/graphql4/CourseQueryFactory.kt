package app.graphql4

import io.reactivex.rxjava3.core.Single

/**
 * Every method returns a star-projected Single, so callers must cast the element type themselves.
 */
interface CourseQueryFactory {

    fun fetchCourse(courseId: Int): Single<*>

    fun fetchCourseDetail(courseId: Int): Single<*>

    fun fetchCourseSummary(courseId: Int): Single<*>

    fun fetchCourseExtras(courseId: Int): Single<*>

    fun fetchCoursePage(userId: Int, firstItems: Int, afterToken: String): Single<*>

    fun fetchCourseFlag(courseId: Int, locked: Boolean): Single<*>
}
