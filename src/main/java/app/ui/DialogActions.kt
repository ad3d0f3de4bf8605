/*
 * A no-argument function object that, when invoked, applies an optional fullscreen mode and an
 * optional status bar colour resource to the activity hosting containerFragment; a null argument
 * or a detached fragment leaves that setting unchanged.
 */
package app.ui

import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment

class DialogActions(
    private val fullscreenArg: Boolean?,
    @ColorRes private val statusBarColorArg: Int?,
    private val containerFragment: Fragment,
) : Function0<Unit> {
    override fun invoke() {
        fullscreenArg?.let { fullscreen ->
            containerFragment.activity?.let { activity ->
                activity.setFullscreenMode(fullscreen)
            }
        }
        statusBarColorArg?.let { statusBarColorRes ->
            containerFragment.activity?.let { activity ->
                activity.setStatusBarColorRes(statusBarColorRes)
            }
        }
    }
}
