/*
 * Carries course, category, unit, topic and task identifiers, plus display text and flags, as one
 * Parcelable value; every field except teacher must be supplied.
 */
package org.dalririx.courses_core.domain.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TaskParams(
    val courseId: Int,
    val categoryId: Int,
    val unitId: Int,
    val taskId: Int,
    val topicId: Int,
    val practiseNumber: String,
    val isExercise: Boolean,
    val taskTitle: String,
    val taskBody: String,
    val teacher: Teacher?,
    val isBasic: Boolean,
    val isCompleted: Boolean,
    ): Parcelable
