/*
 * Parcelable course unit with optional nested lessons, tasks, resources and files.
 */
package org.dalririx.courses_core.domain.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only completedByUser is var, so completion can be toggled after construction.
 */
@Parcelize
data class CourseUnit(
    val id: Int = 0,
    val title: String? = null,
    val body: String? = null,
    var completedByUser: Boolean? = null,
    val lessons: List<Lesson>? = null,
    val tasks: List<Task>? = null,
    val resources: List<Resource>? = null,
    val files: List<ResourceFile>? = null
) : Parcelable
