package app.course.repository

import courses.access.CourseAccessInfo
import io.reactivex.rxjava3.core.Single

interface ProgressSource {
    
    /**
     * Loads access info for a single course, keyed by its id.
     */
    fun loadItem(courseId: Int): Single<CourseAccessInfo>

    /** The same access info, under the name the deep-link handlers call. */
    fun getCourse(courseId: Int): Single<CourseAccessInfo> = loadItem(courseId)

    /** Whether the user has access to the course. */
    fun isCourseInAccess(courseId: Int): Single<Boolean> = loadItem(courseId).map { it.hasAccess }

    /** The same access info, under the name the course link callback calls. */
    fun getAccess(courseId: Int): Single<CourseAccessInfo> = loadItem(courseId)
}
