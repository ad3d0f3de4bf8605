package ui.state

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable UI state of the fullscreen image viewer.
 */
@Parcelize
data class FullscreenImageViewerViewState(
    val frontViewsAreVisible: Boolean
) : Parcelable {

    /** Whether the overlays show, under the name the viewer reads. */
    val isVisible: Boolean get() = frontViewsAreVisible
}
