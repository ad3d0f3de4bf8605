/*
 * Holds a video's tracking state as Apollo fragment data: id, percentProgress as a Double, and
 * progress and trackedAt as Ints, all nullable.
 */
package app.course2

import com.apollographql.apollo3.api.Fragment

data class VideoProgress(
    val id: String?,
    val percentProgress: Double?,
    val progress: Int?,
    val trackedAt: Int?
):Fragment.Data
