package search

/**
 * Single search event with no data, for a search without input.
 */
object SearchNoInputEvent : SearchEvent()
