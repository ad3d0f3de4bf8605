package app.courses.directory

/** Courses could not be loaded: the screen shows its error dialog. */
object DefaultSearchEvent : SearchEventBase()
