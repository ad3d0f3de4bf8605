package app.events

/** The community tab's opened state, under the package the course player's view model imports it from. */
typealias CourseLoadingState = app.events4.CourseLoadingState
