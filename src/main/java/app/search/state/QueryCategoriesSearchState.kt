/*
 * A search state carrying both a query string and a list of categories.
 */
package app.search.state

import org.dalririx.courses_core.domain.entities.Category

class QueryCategoriesSearchState(val query: String, val categories: List<Category>) :
    SearchState()
