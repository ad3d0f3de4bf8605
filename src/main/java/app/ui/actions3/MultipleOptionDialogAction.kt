/*
 * Runs one of three deferred actions chosen by uid: uid 0 dismisses a MultipleOptionDialog source
 * and then calls param as a callback, uid 1 handles a Compose scroll observation for
 * accessibility, and any other uid matches param against a Regex source. The file-level
 * suppressions let it reach Compose internals such as the accessibility delegate's semantics maps,
 * and the unchecked casts mean a source or param of the wrong type fails only when invoke runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui.actions3

import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import androidx.compose.ui.platform.ScrollObservationScope
import org.dalririx.components.dialogs.MultipleOptionDialog

/**
 * Deferred actions, the one to run is selected by [uid].
 */
internal class MultipleOptionDialogAction(
    source: Any?,
    val uid: Int,
    val param: Any?
) : () -> Any? {

    val mSource = source

    override fun invoke(): Any? {
        return when (uid) {
            REFERENCE_ID_DISMISS -> {
                with(mSource as MultipleOptionDialog) {
                    dismiss()
                }
                (param as () -> Any?).invoke()
                Unit
            }
            REFERENCE_ID_SCROLL_EVENT -> {
                val scope = mSource as ScrollObservationScope
                val horizontalRange = scope.horizontalScrollAxisRange
                val verticalRange = scope.verticalScrollAxisRange
                val oldXValue = scope.oldXValue
                val oldYValue = scope.oldYValue
                // A missing range or no stored old value counts as no movement; for example an old
                // y of 100 and a new value of 140 give a deltaY of 40.
                val deltaX =
                    if (horizontalRange != null && oldXValue != null) horizontalRange.value() - oldXValue else 0f
                val deltaY =
                    if (verticalRange != null && oldYValue != null) verticalRange.value() - oldYValue else 0f
                if (deltaX != 0f || deltaY != 0f) {
                    val delegate = param as AndroidComposeViewAccessibilityDelegateCompat
                    val virtualViewId = delegate.semanticsNodeIdToAccessibilityVirtualNodeId(scope.semanticsNodeId)
                    // Refresh the bounds of the focused node before the view is redrawn
                    delegate.currentSemanticsNodes[delegate.accessibilityFocusedVirtualViewId]?.let {
                        // Failures to compute the focused node's bounds are ignored so the scroll
                        // handling still goes on.
                        try {
                            delegate.currentlyAccessibilityFocusedANI?.setBoundsInScreen(delegate.boundsInScreen(it))
                        } catch (e: IllegalStateException) {
                        }
                    }
                    delegate.view.invalidate()
                    delegate.currentSemanticsNodes[virtualViewId]?.semanticsNode?.layoutNode?.let { layoutNode ->
                        if (horizontalRange != null) {
                            delegate.pendingHorizontalScrollEvents[virtualViewId] = horizontalRange
                        }
                        if (verticalRange != null) {
                            delegate.pendingVerticalScrollEvents[virtualViewId] = verticalRange
                        }
                        delegate.notifySubtreeAccessibilityStateChangedIfNeeded(layoutNode)
                    }
                }
                // Old values are stored whether or not events were sent, so the next call measures
                // its delta from this one.
                if (horizontalRange != null) {
                    scope.oldXValue = horizontalRange.value()
                }
                if (verticalRange != null) {
                    scope.oldYValue = verticalRange.value()
                }
                Unit
            }
            else -> (mSource as Regex).matchEntire(param as String)
        }
    }

    companion object {
        private const val REFERENCE_ID_DISMISS = 0
        private const val REFERENCE_ID_SCROLL_EVENT = 1
    }

}
