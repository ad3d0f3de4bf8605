package app.courses.usecases

import courses.search.CategoryCoursesUseCase
import io.reactivex.rxjava3.functions.Function
import org.dalririx.courses_core.domain.entities.CoursesPaginatedResponse

/**
 * Gives a page of a category's courses with each course's access flags brought up to date through
 * the use case's batch sender; the page info is kept as it came.
 */
class SearchByCategoryResponseMapper(private val useCase: CategoryCoursesUseCase) :
    Function<CoursesPaginatedResponse, CoursesPaginatedResponse> {
    override fun apply(response: CoursesPaginatedResponse): CoursesPaginatedResponse {
        // Runs on the request's io thread, so waiting for the batch here keeps the page order.
        val courses = useCase.updateUserHasAccessInfo.sendBatch(response.courses).blockingGet()
        return response.copy(courses = courses)
    }
}
