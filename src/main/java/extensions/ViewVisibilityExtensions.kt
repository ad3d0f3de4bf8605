package extensions

import android.view.View
import android.widget.TextView
import app.ui.DebouncedClickListener

/**
 * Visibility helpers for views: show and visible make a view visible, hide takes it out of the
 * layout.
 */
fun View.show() {
    visibility = View.VISIBLE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

/**
 * Makes the view visible and fades it in from transparent.
 */
fun View.showAnimated(duration: Long = 250L) {
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(duration)
}

/**
 * Fades the view out; onAnimationEnd runs once it is fully transparent.
 */
fun View.hideAnimated(duration: Long = 250L, onAnimationEnd: () -> Unit) {
    animate().alpha(0f).setDuration(duration).withEndAction { onAnimationEnd() }
}

/**
 * Fades the old text out over duration, sets the new text and fades it back in.
 */
fun TextView.setTextAnimated(
    text: String?,
    duration: Long,
    onAnimationEnd: () -> Unit,
    onAnimationStart: () -> Unit,
) {
    animate().alpha(0f).setDuration(duration).withEndAction {
        setText(text)
        onAnimationStart()
        animate().alpha(1f).setDuration(duration).withEndAction { onAnimationEnd() }
    }
}

/**
 * Clicks within debounceInterval of the last handled click are dropped.
 */
fun View.clickWithDebounce(debounceInterval: Long = 500L, onClick: () -> Unit) {
    setOnClickListener(DebouncedClickListener(debounceInterval) { onClick() })
}
