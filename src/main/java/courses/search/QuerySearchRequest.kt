/*
 * Request with a query, category filters and ids, which search sends to syncCourses.
 */
package courses.search

import org.dalririx.courses_core.domain.entities.CategoryFilter

class QuerySearchRequest(val query: String, val filters: List<CategoryFilter>, val categoriesIds: List<Int>): SearchRequest()
