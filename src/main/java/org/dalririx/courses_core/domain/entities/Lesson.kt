/*
 * Parcelable lesson whose fields all default, so an empty instance can be built; the video is
 * optional.
 */
package org.dalririx.courses_core.domain.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Lesson(
    val id: Int = 0,
    val title: String? = null,
    val body: String? = null,
    val isPublic: Boolean? = null,
    val videoItem: VideoItem? = null
) : Parcelable
