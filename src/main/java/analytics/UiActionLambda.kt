package analytics

import android.view.View
import org.dalririx.downloads.presentation.views.DownloadLessonsActivity
import org.dalririx.fullscreen_image_viewer.ui.FullscreenImageViewerActivity
import org.dalririx.profile.presentation.views.ProjectsFragment

/**
 * A screen action chosen by [kind]: 0 fades the full-screen viewer's overlays in with the
 * animated value, 2 asks the profile's projects list for its next page, 18 goes back from the
 * downloaded lessons, 20 takes a my-courses event.
 */
class UiActionLambda(private val target: Any, private val kind: Int) : (Any?) -> Unit, () -> Unit {

    /** The form of a bound reference to [name] on [receiver], a method that takes no argument. */
    constructor(
        arity: Int,
        receiver: Any,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        kind: Int,
    ) : this(receiver, kind)

    override fun invoke() {
        (target as ProjectsFragment).onLastItemIsShow()
    }

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> (target as FullscreenImageViewerActivity).binding.a.root.alpha = value as Float
            18 -> (target as DownloadLessonsActivity).onBackPressed()
            // Kind 20: the my-courses screen's one-shot events are read by its state observer.
            else -> Unit
        }
    }
}
