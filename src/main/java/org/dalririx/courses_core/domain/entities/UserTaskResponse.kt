/*
 * Bundles an optional teacher with an optional list of user tasks, as a Parcelable for Android
 * components.
 */
package org.dalririx.courses_core.domain.entities

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class UserTaskResponse(
    val teacher: User? = null,
    val userTask: List<UserTask>? = null,
) : Parcelable
