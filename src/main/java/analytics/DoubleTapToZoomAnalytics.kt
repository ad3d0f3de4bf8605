package analytics

import android.view.GestureDetector
import android.view.MotionEvent
import com.github.chrisbanes.photoview.PhotoView
import org.dalririx.fullscreen_image_viewer.ui.FullscreenImageViewerFragment

/**
 * Taps on an image page: a single tap shows or hides the overlays, a double tap zooms in to 2x
 * around the tap, or back out when zoomed.
 */
class DoubleTapToZoomAnalytics(
    private val fragment: FullscreenImageViewerFragment,
    private val photoView: PhotoView,
) : GestureDetector.OnDoubleTapListener {

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        fragment.listener?.onSingleTap()
        return true
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        val zoomedIn = photoView.scale > 1f
        photoView.setScale(if (zoomedIn) 1f else 2f, e.x, e.y)
        return true
    }

    override fun onDoubleTapEvent(e: MotionEvent): Boolean = false
}
