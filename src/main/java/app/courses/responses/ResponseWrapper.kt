package app.courses.responses

import io.reactivex.rxjava3.functions.Function
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.CoursesPaginatedResponse

/**
 * The fallback of a failed save of a search page's course ids: the page's courses, unchanged, so the
 * search still succeeds.
 */
class ResponseWrapper(private val response: CoursesPaginatedResponse) : Function<Throwable, List<Course>> {
    override fun apply(error: Throwable): List<Course> = response.courses
}
