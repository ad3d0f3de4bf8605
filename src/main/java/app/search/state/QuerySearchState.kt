/*
 * A search state carrying only a query string, with no categories.
 */
package app.search.state

class QuerySearchState(val query: String) : SearchState()
