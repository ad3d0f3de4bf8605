/*
 * RxJava map step that keeps only the course list of a paginated response.
 */
package courses.search

import io.reactivex.rxjava3.functions.Function
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.CoursesPaginatedResponse

object CoursesExtractor : Function<CoursesPaginatedResponse, List<Course>> {

    override fun apply(response: CoursesPaginatedResponse) = response.courses
}
