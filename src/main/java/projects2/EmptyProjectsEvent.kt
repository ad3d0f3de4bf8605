package projects2

/**
 * Tells the projects list that the user has no projects, so it shows an empty list.
 */
object EmptyProjectsEvent
