/*
 * Groups a task's id, author, creation time and content list; every field is nullable and defaults
 * to null.
 */
package org.dalririx.courses_core.domain.entities

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class UserTask(
    val id: String? = null,
    val user: User? = null,
    val createdAt: Int? = null,
    val content: List<TaskContent>? = null,
) : Parcelable
