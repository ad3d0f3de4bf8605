package extensions

import androidx.constraintlayout.widget.ConstraintLayout
import listeners.animateLayoutTransition as animateToScene

/**
 * Animates this layout to the constraints of [nextLayout] after [delay] ms (at once for 0), as the
 * editor field moves between its states.
 */
fun ConstraintLayout.animateLayoutTransition(nextLayout: Int, delay: Long = 0L) {
    animateToScene(nextLayout, startDelay = delay)
}
