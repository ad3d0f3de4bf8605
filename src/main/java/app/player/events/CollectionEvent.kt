package app.player.events

/**
 * Sealed base for the events shown here that carry a list of choices.
 */
sealed class CollectionEvent
