package listeners

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.ui.applyConstraintTransition as applyTransition
import app.ui.setGone as hide
import app.ui.setTextOrHide as showTextOrHide
import app.ui.setVisible as show
import app.ui.startAnimationWithDefaults as startDefaultAnimation

fun View.setVisible() = show()

fun View.setGone() = hide()

fun TextView.setTextOrHide(text: String?) = showTextOrHide(text)

/** Plays the default animation, running [onStartAction] as it starts and [endAction] once it ends. */
fun View.startAnimationWithDefaults(endAction: () -> Any? = {}, onStartAction: () -> Any? = {}) =
    startDefaultAnimation(onAnimationStart = { onStartAction() }, onAnimationEnd = { endAction() })

/** Moves to [constraintSet] with a transition, then runs [onTransitionEnd]; a missing layout does nothing. */
fun ConstraintLayout?.applyConstraintTransition(constraintSet: ConstraintSet, onTransitionEnd: () -> Any? = {}) {
    this?.applyTransition(constraintSet) { onTransitionEnd() }
}
