package app.search.model

import org.dalririx.courses_core.domain.entities.Category

/** A search to run: the text [query] within [categories]. */
data class SearchQuery(val query: String, val categories: List<Category>)
