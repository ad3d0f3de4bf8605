package listeners

import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.animateLayoutTransition as animateToLayout

/**
 * Animates this layout to the constraints of the scene [layoutSceneId] after [startDelay] ms:
 * [startAnimState] runs as the transition starts, [endAnimState] when it ends.
 */
fun ConstraintLayout.animateLayoutTransition(
    layoutSceneId: Int,
    startDelay: Long = 0L,
    endAnimState: () -> Unit = {},
    startAnimState: () -> Unit = {}
) {
    val transition = Runnable {
        animateToLayout(layoutSceneId, onTransitionStart = startAnimState, onTransitionEnd = endAnimState)
    }
    if (startDelay > 0L) postDelayed(transition, startDelay) else transition.run()
}
