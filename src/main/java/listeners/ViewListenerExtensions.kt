package listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.BottomSheetShowListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Scroll state restore waits until the adapter has items. Returns the adapter, so it can close a
 * construction chain.
 */
fun <T : RecyclerView.Adapter<*>> T.preventWhenEmpty(): T {
    stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    return this
}

/**
 * Has no effect while dialog is null, for example before the dialog is created.
 */
fun BottomSheetDialogFragment.bindBottomSheetShowListener() {
    dialog?.setOnShowListener(BottomSheetShowListener())
}

/**
 * Makes the view visible and fades it in from transparent.
 */
fun View.fadeIn(duration: Long = 250L) {
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(duration)
}
