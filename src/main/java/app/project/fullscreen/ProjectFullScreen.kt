/*
 * Parcelize generates the Parcelable code, so every property, including the image list, must be
 * parcelable.
 */
package app.project.fullscreen

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProjectFullScreen(
    val title: String,
    val userName: String,
    val userAvatarUrl: String,
    val initialActivePosition: Int,
    val projectFullScreenImages: List<ProjectFullScreenImageInfo>
) : Parcelable
