package app.events4

/**
 * Asks the course player's screen to open [url], the course's web page; null when the course has none.
 */
data class OpenUrlEvent(val url: String?) : VideoEventBase()
