package analytics

import android.view.MotionEvent
import com.github.chrisbanes.photoview.OnSingleFlingListener
import com.github.chrisbanes.photoview.PhotoView
import org.dalririx.fullscreen_image_viewer.ui.FullscreenImageViewerFragment
import kotlin.math.abs

/**
 * A mostly vertical fling on an image that is not zoomed closes the viewer.
 */
class FlingToDismissAnalytics(
    private val photoView: PhotoView,
    private val fragment: FullscreenImageViewerFragment,
) : OnSingleFlingListener {

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        if (photoView.scale > 1f || abs(velocityY) <= abs(velocityX)) return false
        fragment.listener?.onClose()
        return true
    }
}
