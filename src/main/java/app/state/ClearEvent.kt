package app.state

/**
 * A single shared ViewState that carries no data, so every use is the same instance.
 */
object ClearEvent : ViewState()
