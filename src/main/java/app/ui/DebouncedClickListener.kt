/*
 * Ignores clicks that come within debounceInterval milliseconds of the last accepted click, and
 * passes the rest to onClick.
 */
package app.ui

import android.os.SystemClock
import android.view.View

class DebouncedClickListener(val debounceInterval: Long, val onClick: (View) -> Unit): View.OnClickListener {
    var lastClickTime = 0L
    override fun onClick(v: View) {
        val currentTime = SystemClock.elapsedRealtime()
        if (currentTime - lastClickTime < debounceInterval) {
            return
        }
        onClick.invoke(v)
        // The time is read after onClick returns, so the interval is counted from the end of the
        // handler, not from the tap.
        lastClickTime = SystemClock.elapsedRealtime()
    }
}
