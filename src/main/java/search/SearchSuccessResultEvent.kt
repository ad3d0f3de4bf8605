package search

import app.aldaren.CourseItem

/**
 * Search event carrying the course list of a successful search.
 */
data class SearchSuccessResultEvent(val coursesList: List<CourseItem>) : SearchEvent()
