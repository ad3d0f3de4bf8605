package coursecache

import app.course.mapper3.CourseRepositoryImpl
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import org.dalririx.courses_core.domain.entities.Course

/**
 * Once the cached copy of a course is found, stores [course], the newer copy, in its place.
 * [kind] tells the merged callback this stands for apart; only the store branch is used.
 */
class CourseCacheHandler(
    private val repository: CourseRepositoryImpl,
    private val kind: Int,
    private val course: Course
) : Function<Any?, SingleSource<Course>> {
    override fun apply(cached: Any?): SingleSource<Course> =
        if (cached == null) Single.just(course) else repository.saveCourse(course)
}
