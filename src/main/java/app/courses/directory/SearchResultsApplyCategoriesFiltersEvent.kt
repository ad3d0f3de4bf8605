package app.courses.directory

import org.dalririx.courses_core.domain.entities.Category

/** The categories chosen in the filters are applied to the results. */
data class SearchResultsApplyCategoriesFiltersEvent(val categories: List<Category>) : SearchResultsEvent()
