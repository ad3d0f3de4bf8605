package app.courses.directory

import org.dalririx.courses_core.domain.entities.Category

/** A search query is run with the given categories as its filter. */
data class SearchQueryWithCategoriesEvent(val query: String, val categories: List<Category>) : SearchResultsEvent()
