package courses.graphql

import P3.D_2

/**
 * All fields are nullable, so fields missing from the response stay null.
 */
data class CoursesProjectsTrackingInfo(
    val id: String?,
    val mainCategory: MainCategory?,
    val isBasic: Boolean?
) : D_2.a_2 {
    data class MainCategory(
        val id: String?
    )
}
