package events

/** The course of the player screen has loaded (the loading state that carries it). */
typealias CourseLoadedEvent = app.events4.CourseLoadingState
