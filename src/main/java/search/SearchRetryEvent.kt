package search

/**
 * Single search event with no data, for a retried search.
 */
object SearchRetryEvent : SearchEvent()
