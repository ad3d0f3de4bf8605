/*
 * Wraps a CourseAccessInfo with a separate hasFullAccess flag held alongside it.
 */
package courses.access

data class FullCourseAccessInfo(
    val courseAccessInfo: CourseAccessInfo,
    val hasFullAccess: Boolean
)
