package app.ui

import android.view.View

/** Slides the view in from above its place in 250 ms, making it visible; [onEnd] runs once it is in place. */
fun View.animateIn(onEnd: () -> Unit) {
    translationY = -height.toFloat()
    visibility = View.VISIBLE
    animate().translationY(0f).setDuration(250L).withEndAction { onEnd() }.start()
}
