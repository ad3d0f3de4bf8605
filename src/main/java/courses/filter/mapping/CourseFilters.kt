/*
 * Turns a set of search params into one of five search request kinds by testing the cases of a
 * single when in order, so the first case that matches wins. The empty, filter-only, text-only and
 * text-with-filters cases each read the query, the three id lists and the three flags together,
 * but any non-empty filters list is sent to the query request before those cases are checked.
 */
@file:JvmName("CourseFilterMapping")

package courses.filter.mapping

import courses.search.CoursesSearchUseCase
import courses.search.EmptySearchRequest
import courses.search.FilterOnlySearchRequest
import courses.search.FilteredSearchRequest
import courses.search.QuerySearchRequest
import courses.search.SearchRequest
import courses.search.TextSearchRequest

/**
 * Translates [CoursesSearchUseCase.SearchParams] into the [SearchRequest] that fits them.
 */
val filterMapper: (CoursesSearchUseCase.SearchParams) -> SearchRequest = { params ->
    with(params) {
        // Order matters here: a non-empty filters list is tested before the filter-only and text
        // cases, and its request carries only query, filters and categoriesIds. For example, query
        // "java", one filter, areaIds [a] and filterByPlus true give QuerySearchRequest("java",
        // filters, categoriesIds), and the area ids and the flag are dropped.
        when {
            // No filters applied.
            filters.isEmpty() && query.isEmpty() && categoriesIds.isEmpty() && areaIds.isEmpty() &&
                softwareIds.isEmpty() && !filterByBasics && !filterBySpecialization && !filterByPlus ->
                EmptySearchRequest.DEFAULT

            // Filters applied.
            filters.isNotEmpty() -> QuerySearchRequest(query, filters, categoriesIds)

            // Filter only mode.
            (categoriesIds.isNotEmpty() || areaIds.isNotEmpty() || softwareIds.isNotEmpty() ||
                filterByBasics || filterBySpecialization || filterByPlus) &&
                query.isEmpty() && filters.isEmpty() ->

                FilterOnlySearchRequest(
                    categoriesIds,
                    areaIds,
                    softwareIds,
                    filterByBasics,
                    filterBySpecialization,
                    filterByPlus,
                )

            // Text search.
            query.isNotEmpty() && categoriesIds.isEmpty() && areaIds.isEmpty() && softwareIds.isEmpty() &&
                filters.isEmpty() && !filterByBasics && !filterBySpecialization && !filterByPlus -> {
                // This case is reached only when the query is the sole input, so the query is all
                // this request needs.
                TextSearchRequest(query)
            }

            // Text search with filters.
            query.isNotEmpty() && (categoriesIds.isNotEmpty() ||
                areaIds.isNotEmpty() || softwareIds.isNotEmpty() || filterByBasics || filterBySpecialization || filterByPlus) &&
                filters.isEmpty() ->

                FilteredSearchRequest(
                    query,
                    categoriesIds,
                    areaIds,
                    softwareIds,
                    filterByBasics,
                    filterBySpecialization,
                    filterByPlus,
                )

            else -> EmptySearchRequest.DEFAULT
        }
    }
}
