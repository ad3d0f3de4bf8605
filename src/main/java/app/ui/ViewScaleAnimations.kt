package app.ui

import android.view.View

/** Grows the view to 120 % in 150 ms; [onStart] runs as it begins and [onEnd] once it is done. */
fun View.zoomIn(onStart: (() -> Unit)?, onEnd: (() -> Unit)?) {
    animate().scaleX(1.2f).scaleY(1.2f).setDuration(150L)
        .withStartAction { onStart?.invoke() }
        .withEndAction { onEnd?.invoke() }
        .start()
}

/** Fades the view out in 150 ms; [onStart] runs as it begins and [onEnd] once it is done. */
fun View.fadeOut(onStart: (() -> Unit)?, onEnd: (() -> Unit)?) {
    animate().alpha(0f).setDuration(150L)
        .withStartAction { onStart?.invoke() }
        .withEndAction { onEnd?.invoke() }
        .start()
}
