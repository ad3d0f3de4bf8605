package discover2

import collections.EmptyList

/**
 * With defaults, it has zero visited items and an empty latest-course list.
 */
data class VisitedCoursesInfo(
    val topCategoryVisited: Int = 11,
    val visitedCourseItems: Int = 0,
    val latestVisitedCourses: List<Int> = EmptyList
)
