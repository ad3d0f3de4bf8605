package animations

import android.view.animation.BaseInterpolator
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.animateLayoutTransition

/**
 * Animates this layout to the constraints of layoutRes, as the view binding B lays them out, and
 * runs transitionListener when the transition ends.
 */
fun <B> ConstraintLayout.animateLayoutTransition(
    layoutRes: Int,
    duration: Long = 0L,
    interpolator: BaseInterpolator = LinearInterpolator(),
    transitionListener: () -> Unit
) {
    animateLayoutTransition(layoutRes, duration, interpolator, onTransitionEnd = transitionListener)
}
