/*
 * Stateless mapper that wraps a course list in a CoursesPaginatedResponse with a default PageInfo,
 * and input that is not a list fails the cast.
 */
package courses.data

import app.content3.PageInfo
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.CoursesPaginatedResponse
import io.reactivex.rxjava3.functions.Function

object CoursesPageWrapper : Function<Any, Any> {
    override fun apply(t: Any): Any {
        return CoursesPaginatedResponse(
            t as List<Course>, PageInfo()
        )
    }
}
