package events

/** Asks the pages of My courses and Downloads to drop a selection in progress. */
object ResetEvent
