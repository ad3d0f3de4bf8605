/*
 * Access flags for one course id: access granted, and bought by the user.
 */
package courses.access

data class CourseAccessInfo(
    val courseId: Int,
    val hasAccess: Boolean,
    val purchasedByUser: Boolean
)
