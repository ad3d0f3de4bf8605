/*
 * Single search event with no data, marking a failed search.
 */
package search

object SearchErrorEvent : SearchEvent()
