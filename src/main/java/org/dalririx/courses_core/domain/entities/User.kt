/*
 * Holds a user's profile fields, all nullable and defaulting to null, so they can be passed
 * between Android components as a Parcelable.
 */
package org.dalririx.courses_core.domain.entities

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class User(
    val avatarUrl: String? = null,
    val fullNameOrPermalink: String? = null,
    val isPlus: Boolean? = null,
    val isTeacher: Boolean? = null,
    val id: String? = null,
    val permalink: String? = null,
) : Parcelable
