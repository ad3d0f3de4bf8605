package search

/**
 * Single search event with no data, for a search in progress.
 */
object SearchLoadingEvent : SearchEvent()
