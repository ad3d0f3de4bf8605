/*
 * Holds nullable id, duration and thumbnail URL values for one video item.
 */
package app.course2

import com.apollographql.apollo3.api.Fragment

data class BasicVideoItemFragment(
    val id: String?,
    val duration: Int?,
    val thumbnailUrl: String?
): Fragment.Data
