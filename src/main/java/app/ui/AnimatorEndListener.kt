/*
 * Forwards only the end of an animation to callback; the cancel, start and repeat events do
 * nothing.
 */
package app.ui

import android.animation.Animator

class AnimatorEndListener(val callback: () -> Unit) : Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator) { }
    override fun onAnimationStart(animation: Animator) { }
    override fun onAnimationRepeat(animation: Animator) { }
    override fun onAnimationEnd(animation: Animator) { callback() }
}
