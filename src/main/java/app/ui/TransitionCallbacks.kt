/*
 * Sends each of the five Transition.TransitionListener events to its own lambda and drops the
 * Transition argument. Callers must supply all five lambdas, even those that do nothing.
 */
package app.ui

import androidx.transition.Transition

class TransitionCallbacks(
    val onTransitionEnd: () -> Unit,
    val onTransitionResume: () -> Unit,
    val onTransitionPause: () -> Unit,
    val onTransitionCancel: () -> Unit,
    val onTransitionStart: () -> Unit,
) : Transition.TransitionListener {
    override fun onTransitionPause(transition: Transition) {
        onTransitionPause.invoke()
    }
    override fun onTransitionCancel(transition: Transition) {
        onTransitionCancel.invoke()
    }
    override fun onTransitionResume(transition: Transition) {
        onTransitionResume.invoke()
    }
    override fun onTransitionStart(transition: Transition) {
        onTransitionStart.invoke()
    }
    override fun onTransitionEnd(transition: Transition) {
        onTransitionEnd.invoke()
    }
}
