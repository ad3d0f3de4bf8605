/*
 * Parcelable count of completed units for one course, keyed by its string id.
 */
package org.dalririx.courses_core.domain.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CourseUnitsComplete(
    val courseId: String,
    val completedUnits: Int
) : Parcelable
