/*
 * Describes a teacher as a Parcelable value whose fields are all nullable and default to null;
 * TaskParams embeds it as its optional teacher.
 */
package org.dalririx.courses_core.domain.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Teacher(
    val fullNameOrPermalink: String? = null,
    val avatar: String? = null,
    val aboutMe: String? = null,
    val id: String? = null,
    val occupation: String? = null,
    val confirmedAt: Int? = null,
    /** The teacher's profile handle. */
    val permalink: String? = null,
) : Parcelable
