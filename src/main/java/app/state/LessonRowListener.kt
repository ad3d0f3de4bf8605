package app.state

/** The post editor's image states (a limit reached, an image added to a row), under the name its view model imports them by. */
typealias LessonRowListener = BaseParcelableState
