/*
 * Post-processes a paginated result inside search's flatMap. It saves the course ids through
 * repository.saveBatch, then takes the response's courses and applies VisibleCourseFilter. Finally
 * it rebuilds a response with CallbackDispatcher(response, 11).
 */
package courses.search

import app.adapters.CallbackDispatcher
import app.adapters.ResponseCourseIds
import app.courses.filters.VisibleCourseFilter
import app.courses.responses.ResponseWrapper
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import org.dalririx.courses_core.domain.entities.CoursesPaginatedResponse

class SearchResultsHandler(private val useCase: CoursesSearchUseCase) : Function<CoursesPaginatedResponse, Single<CoursesPaginatedResponse>> {


    override fun apply(response: CoursesPaginatedResponse): Single<CoursesPaginatedResponse> {
        // A failing saveBatch goes to onErrorReturn with ResponseWrapper(response) instead of
        // failing the Single.
        return useCase.repository.saveBatch(response.courses.map { course ->
            course.id
        }).map { response.courses }
            .onErrorReturn(ResponseWrapper(response))
            .map(VisibleCourseFilter)
            .map(CallbackDispatcher(response, 11)).map { it as CoursesPaginatedResponse }
    }
}
