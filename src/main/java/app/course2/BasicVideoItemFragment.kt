package app.course2

import api.Data

/**
 * Every field is nullable, so a read that skips fields still builds one.
 */
data class BasicVideoItemFragment(
    val id: String?,
    val duration: Int?,
    val thumbnailUrl: String?
): Data.CourseInfoData
