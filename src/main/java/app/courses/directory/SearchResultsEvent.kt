/*
 * Sealed root of search results events, such as idle and top-word clicks.
 */
package app.courses.directory

sealed class SearchResultsEvent
