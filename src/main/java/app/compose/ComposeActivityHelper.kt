/*
 * Sets composable content on a PreviewActivity, either by reusing the ComposeView already in the
 * content frame or by creating and installing a new one. Both paths clear any explicit parent
 * composition context before setting content. A new view also needs lifecycle, ViewModel store and
 * saved-state owners on the decor view. For each owner that is missing, the activity fills it in
 * before setContentView.
 */
package app.compose

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.tooling.PreviewActivity
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

object ComposeActivityHelper {
    private val wrapContentParams =
        ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    fun setComposeContent(activity: PreviewActivity, compose: @Composable () -> Unit) {
        // Only the first child of the content frame is checked; any other view there leads to a
        // new ComposeView.
        val existingComposeView = (activity.window.decorView
            .findViewById(android.R.id.content) as ViewGroup).getChildAt(0) as? ComposeView

        existingComposeView?.apply {
            setParentCompositionContext(null)
            setContent(compose)
        }
            ?: ComposeView(activity).apply {
                setParentCompositionContext(null)
                setContent(compose)
                // Attach the activity as view tree owner where none is set yet
                activity.window.decorView.let { decorView ->
                    if (decorView.findViewTreeLifecycleOwner() == null) {
                        decorView.setViewTreeLifecycleOwner(activity)
                    }
                    if (decorView.findViewTreeViewModelStoreOwner() == null) {
                        decorView.setViewTreeViewModelStoreOwner(activity)
                    }
                    if (decorView.findViewTreeSavedStateRegistryOwner() == null) {
                        decorView.setViewTreeSavedStateRegistryOwner(activity)
                    }
                }
                // This replaces the content frame with the new view, sized to wrap content.
                activity.setContentView(this, wrapContentParams)
            }
    }
}
