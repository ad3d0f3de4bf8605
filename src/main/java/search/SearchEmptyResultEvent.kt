/*
 * Search event for an empty result, still carrying a course list.
 */
package search

import app.aldaren.CourseItem

data class SearchEmptyResultEvent(val coursesList: List<CourseItem>) : SearchEvent()
