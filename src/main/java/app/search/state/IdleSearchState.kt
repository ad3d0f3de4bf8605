/*
 * The single search state that carries no query and no categories.
 */
package app.search.state

object IdleSearchState : SearchState()
