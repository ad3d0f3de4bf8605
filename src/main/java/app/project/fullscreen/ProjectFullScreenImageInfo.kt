/*
 * Parcelable image entry holding a url and a colorPlaceholder that may be null.
 */
package app.project.fullscreen

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProjectFullScreenImageInfo(
    val url: String,
    val colorPlaceholder: String?
) : Parcelable
