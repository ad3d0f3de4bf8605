/*
 * Holds one course's id with the user's access and purchase flags.
 */
package app.project.data

data class CourseAccessInfo(
    val courseId: Int,
    val userHasAccess: Boolean,
    val userHasPurchasedTheCourse: Boolean
)
