package app.viewstate

/** A message the downloads screen is asked to show. */
sealed class MessageEvent
