package app.effects

import android.view.View

/** Runs once a fade of [view] has ended; [kind] tells which fade it was. */
class ViewFadeEndAction(private val view: View, private val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            // The drop target faded out at the end of a drag: it is reset for the next drag.
            2 -> {
                view.isSelected = false
                view.scaleX = 1f
                view.scaleY = 1f
                view.alpha = 1f
            }
            else -> throw IllegalArgumentException("Unknown fade end action $kind")
        }
    }
}
