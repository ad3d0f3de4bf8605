/*
 * Parcelable final project with optional title, body and video; defaults give id 0 and nulls.
 */
package org.dalririx.courses_core.domain.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FinalProject(
    val id: Int = 0,
    val title: String? = null,
    val body: String? = null,
    val videoItem: VideoItem? = null
) : Parcelable
