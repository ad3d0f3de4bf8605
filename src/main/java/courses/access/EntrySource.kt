package courses.access

/**
 * Sealed, so a when over entry sources can be exhaustive without else.
 */
sealed class EntrySource(val name: String) {
    /** The screens a redirected deep link lands on, named as the tracking reports them. */
    object DISCOVER : EntrySource("discover")
    object PURCHASED_COURSE : EntrySource("purchased_course")
    object COURSE_LANDING : EntrySource("course_landing")
    object PROJECT_VIEWER : EntrySource("project_viewer")
}
