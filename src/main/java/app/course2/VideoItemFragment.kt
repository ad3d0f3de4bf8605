/*
 * Holds a video's id, duration, m3u8Url and thumbnailUrl, all nullable, as Apollo fragment data.
 */
package app.course2

import com.apollographql.apollo3.api.Fragment

data class VideoItemFragment(
    val id: String?,
    val duration: Int?,
    val m3u8Url: String?,
    val thumbnailUrl: String?
) : Fragment.Data
