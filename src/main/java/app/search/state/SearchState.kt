/*
 * Sealed root of the search states, so a when over them can be exhaustive; it also implements
 * SearchStateResolver.
 */
package app.search.state

sealed class SearchState : searchstate.SearchStateResolver
