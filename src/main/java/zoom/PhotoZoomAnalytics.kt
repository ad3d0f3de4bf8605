package zoom

import com.github.chrisbanes.photoview.OnScaleChangedListener
import org.dalririx.fullscreen_image_viewer.ui.FullscreenImageViewerFragment

/**
 * Zooming into an image page hides the viewer's overlays, so the image has the whole screen.
 */
class PhotoZoomAnalytics(private val fragment: FullscreenImageViewerFragment) : OnScaleChangedListener {

    override fun onScaleChange(scaleFactor: Float, focusX: Float, focusY: Float) {
        if (scaleFactor > 1f) fragment.listener?.onHideOverlays()
    }
}
