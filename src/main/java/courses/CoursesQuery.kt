package courses

/** One page request of the courses list: whose courses, which page and the filter applied. */
data class CoursesQuery(val id: String, val page: Int, val filter: String?)
