package app.state

/**
 * ViewState that carries one flag, showButton. Two events with the same flag are equal.
 */
data class PublishButtonVisibilityEvent(val showButton: Boolean) : ViewState()
