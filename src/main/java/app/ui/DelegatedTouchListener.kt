/*
 * Splits one view's touch stream. A press and release that moves less than 50px on both axes
 * counts as a click and runs performClick and onClick. Every other event goes to delegatedView.
 * The down coordinates are kept in Ref.FloatRef holders, so they last from the ACTION_DOWN call to
 * the ACTION_UP call.
 */
package app.ui

import android.view.MotionEvent
import android.view.View
import kotlin.jvm.internal.Ref

class DelegatedTouchListener(
    val downX: Ref.FloatRef,
    val downY: Ref.FloatRef,
    val delegatedView: View,
    val onClick: () -> Unit,
) : View.OnTouchListener {
    override fun onTouch(
        view: View,
        event: MotionEvent,
    ): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX.element = event.x
                downY.element = event.y
                // The down is also forwarded, so delegatedView sees the gesture begin even when it
                // ends as a click.
                delegatedView.onTouchEvent(event)
                return true
            }
            MotionEvent.ACTION_UP -> {
                val upX = event.x
                val upY = event.y
                // Example: down at (100,200) and up at (130,240) gives deltas of 30 and 40, so it
                // is a click. An up at (100,260) gives a dy of 60, so it is forwarded.
                val isVerticalClick = Math.abs(downX.element - upX) < 50f && Math.abs(downY.element - upY) < 50f
                // Treat as a click only if the pointer moved less than 50px on both axes
                if (isVerticalClick) {
                    // On a click, delegatedView never receives the matching up event.
                    view.performClick()
                    onClick()
                    return true
                } else {
                    delegatedView.onTouchEvent(event)
                    return true
                }
            }
            else -> {
                delegatedView.onTouchEvent(event)
                // Every branch returns true, so this view always consumes the event.
                return true
            }
        }
    }
}
