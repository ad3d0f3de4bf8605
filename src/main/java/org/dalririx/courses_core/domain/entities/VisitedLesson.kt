/*
 * Pairs a course id with a lesson id as a parcelable value.
 */
package org.dalririx.courses_core.domain.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VisitedLesson(
    val courseId: Int,
    val lessonId: Int,
) : Parcelable
