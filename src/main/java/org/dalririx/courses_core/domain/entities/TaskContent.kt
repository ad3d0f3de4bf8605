/*
 * Holds one content item of a task as a Parcelable value; all fields are nullable and default to
 * null, so callers may set any subset.
 */
package org.dalririx.courses_core.domain.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TaskContent(
    val id: String? = null,
    val itemType: Int? = null,
    val humanizedItemType: String? = null,
    val htmlContent: String? = null,
    val url: String? = null,
    val content: String? = null,
    val caption: String? = null,
) : Parcelable
