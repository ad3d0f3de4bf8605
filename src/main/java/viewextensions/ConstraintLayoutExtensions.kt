package viewextensions

import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager

/**
 * Moves this layout's children to the constraints of [layout] (a layout with the same child ids),
 * animated after [startDelay] ms, then scrolls with [scrollTo] and runs [block] for the views the
 * constraints don't cover.
 */
fun ConstraintLayout.setupConstraints(
    @LayoutRes layout: Int,
    startDelay: Long,
    scrollTo: () -> Unit,
    block: () -> Unit,
) {
    val constraints = ConstraintSet().apply { clone(context, layout) }
    TransitionManager.beginDelayedTransition(this, AutoTransition().setStartDelay(startDelay))
    constraints.applyTo(this)
    scrollTo()
    block()
}
