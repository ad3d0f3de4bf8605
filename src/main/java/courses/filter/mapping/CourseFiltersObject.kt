package courses.filter.mapping

import courses.search.CoursesSearchUseCase
import courses.search.SearchRequest

/** The search-request mapping as the search use case calls it. */
object CourseFilters {
    val filterMapper: (CoursesSearchUseCase.SearchParams) -> SearchRequest
        get() = courses.filter.mapping.filterMapper
}
