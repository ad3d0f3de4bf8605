/*
 * The request variant for which search loads all paginated courses.
 */
package courses.search

object EmptySearchRequest : SearchRequest()
