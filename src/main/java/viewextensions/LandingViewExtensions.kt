package viewextensions

import android.app.Activity
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.RecyclerView
import app.ui.gone as hide
import extensions.visible as show
import listeners.fadeIn as fadeInView

/** Takes the view out of the layout. */
fun View.gone() = hide()

/** Makes the view visible. */
fun View.visible() = show()

/** Makes the view visible and fades it in from transparent. */
fun View.fadeIn() = fadeInView()

/**
 * Asks the window to dispatch its insets again, so views that pad themselves by the system bars
 * lay out again after the bottom content changed (the purchase button shown or hidden).
 */
fun Activity.refreshSystemBars() {
    ViewCompat.requestApplyInsets(window.decorView)
}

/** Restores a list's scroll state only once its adapter holds items. */
fun RecyclerView.Adapter<*>.applyStateRestorationPolicy() {
    stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
}

/** How a view takes the window insets that reach its screen's root. */
fun interface InsetsHandler {
    fun onInsets(view: View, insets: WindowInsetsCompat)
}

/** The tabs under a collapsed header move below the status bar. */
object TabInsetsHandler : InsetsHandler {
    override fun onInsets(view: View, insets: WindowInsetsCompat) {
        view.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
    }
}

/** Hands the insets that reach [root] to [handler] for this view; the insets go on to the root's children. */
fun View.applyInsets(root: View, handler: InsetsHandler) {
    val view = this
    ViewCompat.setOnApplyWindowInsetsListener(root) { _, insets ->
        handler.onInsets(view, insets)
        insets
    }
}
