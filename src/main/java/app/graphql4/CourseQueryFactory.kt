package app.graphql4

import Da.o_2

/**
 * Every method returns a star-projected o_2, so callers must cast the element type themselves.
 */
interface CourseQueryFactory {

    fun fetchCourse(courseId: Int): o_2<*>

    fun fetchCourseDetail(courseId: Int): o_2<*>

    fun fetchCourseSummary(courseId: Int): o_2<*>

    fun fetchCourseExtras(courseId: Int): o_2<*>

    fun fetchCoursePage(userId: Int, firstItems: Int, afterToken: String): o_2<*>

    fun fetchCourseFlag(courseId: Int, locked: Boolean): o_2<*>
}
