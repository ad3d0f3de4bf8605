package app.action

/** A one-shot event of the course landing screen: close it (ExitAction) or dismiss its dialog. */
typealias LandingEvent = CourseBaseState
