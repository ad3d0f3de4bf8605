package app.course.state

/** The course detail could not be loaded: the screen shows its error once. */
object ShowError : ViewState()
