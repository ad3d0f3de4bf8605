package app.search

import app.search.state.CategoriesSearchState
import app.search.state.IdleSearchState
import app.search.state.QueryCategoriesSearchState
import app.search.state.QuerySearchState
import app.search.state.SearchState
import org.dalririx.courses_core.domain.entities.Category

/**
 * The search state for a query and a category selection: idle when both are empty, a query or a
 * category search when only one is given, and both together otherwise.
 */
fun resolveSearchState(query: String?, categories: List<Category>?): SearchState {
    val text = query.orEmpty()
    val selected = categories.orEmpty()
    return when {
        text.isEmpty() && selected.isEmpty() -> IdleSearchState
        selected.isEmpty() -> QuerySearchState(text)
        text.isEmpty() -> CategoriesSearchState(selected)
        else -> QueryCategoriesSearchState(text, selected)
    }
}

object SearchStateFactory {
    fun resolver(query: String, categories: List<Category>?): SearchState = resolveSearchState(query, categories)
}
