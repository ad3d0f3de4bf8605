package app.animations

import android.view.View

/** Runs once an animation of [view] has ended; [kind] tells which animation it was. */
class ViewAnimationEndAction(private val view: View, private val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            // The zoomed image is the drop target of the dragged one: it shows so while the drag lasts.
            7 -> view.isSelected = true
            else -> throw IllegalArgumentException("Unknown animation end action $kind")
        }
    }
}
