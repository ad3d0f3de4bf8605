package search

import app.content3.PageInfo
import courses.data.CoursesRepositoryImpl
import courses.data.PaginatedResponseMapper
import courses.data.fetchFilteredCourses
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import org.dalririx.courses_core.domain.entities.CoursesPaginatedResponse

/**
 * When the backend search fails, searches the courses on the device for [query] within
 * [categoriesIds] and [areaIds], as one page; a most-recent search answers an empty page instead.
 */
class SearchFallbackFunction(
    val mostRecent: Boolean,
    val repository: CoursesRepositoryImpl,
    val query: String,
    val categoriesIds: List<*>,
    val areaIds: List<*>
) : Function<Any, Any> {
    override fun apply(error: Any): Any =
        if (mostRecent) {
            Single.just(CoursesPaginatedResponse(emptyList(), PageInfo()))
        } else {
            repository.cacheDataSource.fetchFilteredCourses(query, categoriesIds, areaIds).map(PaginatedResponseMapper)
        }
}
