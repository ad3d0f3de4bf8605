package app.plus

/**
 * The cover URL is kept even when isVisible is false.
 */
data class VideoCoverViewState(val coverUrl: String, val isVisible: Boolean)
