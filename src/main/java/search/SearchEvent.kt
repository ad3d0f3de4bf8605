/*
 * Sealed base of search events, letting when over them be exhaustive.
 */
package search

sealed class SearchEvent
