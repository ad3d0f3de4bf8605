/*
 * Parcelable link from a course to the lesson last viewed in it, if any.
 */
package org.dalririx.courses_core.domain.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MostRecentViewedVideo(
    val courseId: Int,
    var lessonId: Int? = null,
) : Parcelable {
    /**
     * Recomputed on each read, because lessonId is a var.
     */
    val hasMostRecentViewedVideo get() = lessonId != null
}
