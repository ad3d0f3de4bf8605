/*
 * Parcelable task whose id defaults to 0 and other fields to null; only completedByTheUser is var,
 * so it can change after construction.
 */
package org.dalririx.courses_core.domain.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Task(
    val id: Int = 0,
    val title: String? = null,
    val body: String? = null,
    val isExercise: Boolean? = null,
    val practiceNumber: String? = null,
    var completedByTheUser: Boolean? = null,
    val topicId: Int? = null
) : Parcelable
