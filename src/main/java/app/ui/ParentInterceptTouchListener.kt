/*
 * On each touch-down in the RecyclerView, asks its parent not to intercept the gesture. The
 * listener itself never intercepts or handles events.
 */
package app.ui

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class ParentInterceptTouchListener : RecyclerView.OnItemTouchListener {
    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
    override fun onInterceptTouchEvent(
        rv: RecyclerView,
        e: MotionEvent,
    ): Boolean {
        if (e.action == MotionEvent.ACTION_DOWN) {
            rv.parent.requestDisallowInterceptTouchEvent(true)
        }
        // Returning false leaves the event to normal RecyclerView handling.
        return false
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
