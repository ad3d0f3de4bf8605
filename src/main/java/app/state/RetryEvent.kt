package app.state

/**
 * A single shared ViewState that has no data, so every use is the same instance.
 */
object RetryEvent : ViewState()
