package ui.state

import android.os.Parcelable
import fullscreen.thumbnail.FullscreenImageRenderable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable UI state of the thumbnails list.
 */
@Parcelize
data class ThumbnailsViewState(
    val thumbnails: List<FullscreenImageRenderable>,
    val activePosition: Int,
    val smoothScroll: Boolean,
    val userName: String?,
    val userAvatarUrl: String?,
    val title: String?
) : Parcelable
