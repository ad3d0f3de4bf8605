/*
 * Holds a course id and its category id as a parcelable value, with a sentinel for an unknown
 * category.
 */
package org.dalririx.courses_core.domain.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VisitedCourse(
    val courseId: Int,
    val categoryId: Int,
) : Parcelable {
    companion object {
        const val UNKNOWN_CATEGORY = -1
    }
}
