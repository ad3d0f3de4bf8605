/*
 * Search view event with the search text and a nullable category list, and equality that compares
 * both.
 */
package app.search2

import org.dalririx.courses_core.domain.entities.Category

data class LoggedInSearchViewEvent(val searchText: String, val categories: List<Category>?) : SearchViewEvent()
