package courses.search

import io.reactivex.rxjava3.functions.Function
import org.dalririx.courses_core.domain.entities.CoursesPaginatedResponse

/**
 * blockingGet blocks the calling thread until sendBatch emits, and any error is thrown from apply.
 * Pagination fields survive through copy.
 */
class VisibleCoursesFilter(private val useCase: CategoryCoursesUseCase) :
    Function<CoursesPaginatedResponse, CoursesPaginatedResponse> {
    // Only courses explicitly marked as not hidden are kept; an unset flag drops the course
    override fun apply(response: CoursesPaginatedResponse) : CoursesPaginatedResponse = response.copy(courses = useCase.updateUserHasAccessInfo
        .sendBatch(response.courses)
        .blockingGet()
        .filter { course ->
            course.directoryHidden == false
        })
}
