package anim

import android.widget.TextView

/**
 * Runs when a text view has faded out: sets the new text, calls onAnimationStart, then fades the
 * view back in over 250 ms and calls onAnimationEnd once it is opaque. kind tells which caller
 * built it.
 */
class TextChangeEndAction(
    private val textView: TextView,
    private val text: String,
    private val onAnimationStart: () -> Unit,
    private val onAnimationEnd: () -> Unit,
    private val kind: Int,
) : Runnable {

    override fun run() {
        textView.text = text
        onAnimationStart()
        textView.animate()
            .alpha(1f)
            .setDuration(250L)
            .withEndAction { onAnimationEnd() }
    }
}
