/*
 * Single search event with no data, marking a cancelled search.
 */
package search

object SearchCancelledEvent : SearchEvent()
