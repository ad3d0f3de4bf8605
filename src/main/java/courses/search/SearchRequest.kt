/*
 * Base of the search request variants. Being sealed keeps search's when exhaustive.
 */
package courses.search

sealed class SearchRequest
