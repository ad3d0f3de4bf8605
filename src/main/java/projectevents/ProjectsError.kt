package projectevents

/** The course projects could not be loaded. */
object ProjectsError
