package search

/**
 * Single search event with no data, for the idle state.
 */
object SearchIdleEvent : SearchEvent()
