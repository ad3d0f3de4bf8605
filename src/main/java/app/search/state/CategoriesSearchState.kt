/*
 * A search state that holds a list of categories and no query.
 */
package app.search.state

import org.dalririx.courses_core.domain.entities.Category

class CategoriesSearchState(val categories: List<Category>) : SearchState()
