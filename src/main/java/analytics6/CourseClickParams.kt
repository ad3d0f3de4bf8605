/*
 * Holds a course id, category id, and basic and purchased flags.
 */
package analytics6

data class CourseClickParams(
    val courseId: String,
    val categoryId: String,
    val isBasic: Boolean,
    val isCoursePurchased: Boolean
)
