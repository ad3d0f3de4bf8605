/*
 * Search view event with search text and a nullable category list; as a data class its equality
 * checks both fields.
 */
package app.search2

import org.dalririx.courses_core.domain.entities.Category

data class LoggedOutSearchViewEvent(val searchText: String, val categories: List<Category>?) : SearchViewEvent()
