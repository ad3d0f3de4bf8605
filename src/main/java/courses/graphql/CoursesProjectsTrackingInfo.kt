/*
 * Holds one tracking record in which the id, the main category's id and the basic flag may each be
 * null.
 */
package courses.graphql

import com.apollographql.apollo3.api.Fragment

data class CoursesProjectsTrackingInfo(
    val id: String?,
    val mainCategory: MainCategory?,
    val isBasic: Boolean?
) : Fragment.Data {
    data class MainCategory(
        val id: String?
    )
}
