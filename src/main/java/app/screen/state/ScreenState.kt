package app.screen.state

/**
 * The closed set of screen states stands in app.state3 as UiState; these names point at it, so a
 * state posted as one is the same object as the other.
 */
typealias ScreenState = app.state3.UiState
typealias LoadingState = app.state3.LoadingState
typealias ErrorState = app.state3.ErrorState
/** The screen's work is done and it closes. */
typealias FinishState = app.state3.SuccessState
