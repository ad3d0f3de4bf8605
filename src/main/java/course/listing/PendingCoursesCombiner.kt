/*
 * Joins two course item lists into one, with the pending-validation items first and the rest after
 * them, each in its own order.
 */
package course.listing

import ua.c_2

internal object PendingCoursesCombiner :
    c_2<List<CourseListItem>, List<CourseListItem>, List<CourseListItem>> {

    override fun g(
        pendingValidationCourses: List<CourseListItem>,
        noPendingValidationCourses: List<CourseListItem>
    ) = pendingValidationCourses + noPendingValidationCourses
}
