package navigation

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.appcompat.app.AppCompatActivity
import app.course.models.EditorParams
import app.course.models.PostDetailParams
import app.presenter.contract.ActivityListener
import app.fullscreen.FullScreenImage
import community.fullscreen.CommunityFullScreenViewerParams
import org.dalririx.community.presentation.view.EditorDialog
import org.dalririx.community.presentation.view.PostDetailActivity
import org.dalririx.fullscreen_image_viewer.ui.FullscreenImageViewerActivity

/**
 * Opens the screens that a forum topic leads to, from the [activity] that shows the topic: the
 * full-screen images, a post with its comments, the editor of a post or reply, and the way back.
 */
class Navigator(private val activity: AppCompatActivity) : ActivityListener {

    override fun goBack() {
        activity.finish()
    }

    /** Closes the editor that this navigator opened, if it is still shown. */
    override fun dispose() {
        (activity.supportFragmentManager.findFragmentByTag(EditorDialog::class.java.simpleName) as? DialogFragment)?.dismissAllowingStateLoss()
    }

    /** Opens the images full screen, as [showOptionsFragment] does (the post screen's name for it). */
    override fun restoreState2(bundleOf: Bundle, params: CommunityFullScreenViewerParams) = showOptionsFragment(bundleOf, params)

    /** Opens the images full screen at the tapped one; [options] holds the shared-element transition. */
    fun showOptionsFragment(options: Bundle?, params: CommunityFullScreenViewerParams) {
        val images = params.fullScreenImages.map {
            FullScreenImage(null, it.avatar, it.userName, it.url, it.colorPlaceholder)
        }
        openImages(images, params.initialActivePosition, options)
    }

    /** Opens one image, given by its address, full screen; no address opens none. */
    override fun onValue(url: String?) {
        if (url == null) return
        openImages(listOf(FullScreenImage(null, null, null, url)), 0, null)
    }

    /** Opens the post given by [params] with its comments. */
    fun setExtra(params: PostDetailParams) {
        activity.startActivity(
            Intent(activity, PostDetailActivity::class.java).putExtra("POST_DETAIL_PARAMS", params)
        )
    }

    /** Opens the editor for a new post or reply, as [params] describes. */
    override fun setContent(params: EditorParams) {
        EditorDialog.newInstance(params).show(activity.supportFragmentManager, EditorDialog::class.java.simpleName)
    }

    /** Tells the user why a comment action failed, with the server's message where there is one. */
    fun handleError(errorType: Any?, errorBody: Any?) {
        val message = errorBody?.toString() ?: errorType?.toString() ?: return
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }

    private fun openImages(images: List<FullScreenImage>, position: Int, options: Bundle?) {
        val intent = Intent(activity, FullscreenImageViewerActivity::class.java)
            .putParcelableArrayListExtra(FullscreenImageViewerActivity.ARG_IMAGES, ArrayList(images))
            .putExtra(FullscreenImageViewerActivity.ARG_START_POSITION, position)
            .putExtra(FullscreenImageViewerActivity.ARG_IS_SHARED_ELEMENT_TRANSITION, options != null)
        activity.startActivity(intent, options)
    }
}
