package app.compose

import android.view.View

/** Fades the view in from transparent, then runs [onEnd]. */
fun View.fade(onEnd: () -> Any?) {
    alpha = 0f
    animate().alpha(1f).setDuration(FADE_DURATION_MS).withEndAction { onEnd() }
}

/** Shows the view growing from its centre, then runs [onEnd]. */
fun View.reveal(onEnd: () -> Any?) {
    scaleX = 0f
    scaleY = 0f
    visibility = View.VISIBLE
    animate().scaleX(1f).scaleY(1f).setDuration(FADE_DURATION_MS).withEndAction { onEnd() }
}

/** Shows the view. */
fun View.visible() {
    visibility = View.VISIBLE
}

/** Hides the view, keeping its place in the layout. */
fun View.invisible() {
    visibility = View.INVISIBLE
}

private const val FADE_DURATION_MS = 500L
