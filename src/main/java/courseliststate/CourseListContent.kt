package courseliststate

/** A course list screen showing its rows. */
data class CourseListContent(val items: List<Any>)
