package search

/**
 * Single search event with no data, for the initial state.
 */
object SearchInitialEvent : SearchEvent()
