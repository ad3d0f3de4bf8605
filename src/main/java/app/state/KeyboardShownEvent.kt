package app.state

/**
 * The soft keyboard has opened over the editor; [LoadingState] is its closing counterpart.
 */
object KeyboardShownEvent : ViewState()
