package analytics

import android.view.View
import androidx.lifecycle.Observer
import org.dalririx.fullscreen_image_viewer.ui.FullscreenImageViewerActivity
import ui.state.FullscreenImageViewerViewState

/**
 * Observer of a screen's state, chosen by [kind]; 0 shows or hides the full-screen viewer's
 * overlays (the thumbnail strip and the title bar) as the state asks. A null state changes nothing.
 */
class StateObserver(private val target: Any, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val state = value as FullscreenImageViewerViewState? ?: return
        val binding = (target as FullscreenImageViewerActivity).binding
        val visibility = if (state.frontViewsAreVisible) View.VISIBLE else View.GONE
        binding.a.root.visibility = visibility
        binding.b.a.visibility = visibility
    }
}
