/*
 * Visit data; the default has zero visited items and no latest course ids.
 */
package discover2

import kotlin.collections.emptyList

data class VisitedCoursesInfo(
    val topCategoryVisited: Int = 11,
    val visitedCourseItems: Int = 0,
    val latestVisitedCourses: List<Int> = emptyList()
)
