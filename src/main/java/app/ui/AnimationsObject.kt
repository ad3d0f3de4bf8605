package app.ui

import android.view.View

/**
 * The view fades as compiled callers call them: the view, the action run as the fade starts, the one run once it
 * has ended, and the mask of the arguments left to their defaults (bit 1 the start action, bit 2 the end action;
 * a left-out action is none).
 */
object Animations {

    /** Shows [view] and fades it in from transparent in 150 ms. */
    @JvmStatic
    fun fadeIn(view: View, onStart: (() -> Unit)?, onEnd: (() -> Unit)?, mask: Int) {
        val start = if (mask and 2 != 0) null else onStart
        val end = if (mask and 4 != 0) null else onEnd
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setDuration(150L)
            .withStartAction { start?.invoke() }
            .withEndAction { end?.invoke() }
            .start()
    }

    /** Fades [view] out in 150 ms. */
    @JvmStatic
    fun fadeOut(view: View, onStart: (() -> Unit)?, onEnd: (() -> Unit)?, mask: Int) =
        view.fadeOut(if (mask and 2 != 0) null else onStart, if (mask and 4 != 0) null else onEnd)
}
