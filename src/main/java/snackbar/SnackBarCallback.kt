/*
 * When a SnackBar is dismissed, animates its custom view and then runs a caller-supplied action.
 */
package snackbar

import app.ui.startAnimationWithDefaults
import com.google.android.material.snackbar.BaseTransientBottomBar
import org.dalririx.snackbar.view.SnackBarCustomView

class SnackBarCallback(
    private val view: SnackBarCustomView,
    private val onDismissed: () -> Unit
) : BaseTransientBottomBar.BaseCallback<SnackBar>() {
    override fun onDismissed(transientBottomBar: SnackBar?, event: Int) {
        view.startAnimationWithDefaults()

        // Runs whatever the dismiss event code is, after the animation call returns.
        onDismissed.invoke()
    }
}
