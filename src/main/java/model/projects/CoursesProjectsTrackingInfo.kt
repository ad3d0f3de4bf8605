/*
 * Carries the course and category ids plus a basic flag for tracking.
 */
package model.projects

data class CoursesProjectsTrackingInfo(
    val courseId: String,
    val categoryId: String,
    val isBasic: Boolean
)
