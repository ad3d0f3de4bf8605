/*
 * Adapts three lambdas to `Animation.AnimationListener`, calling each on its event and ignoring
 * the `Animation` passed. The constructor takes repeat, start and end in that order, which differs
 * from the order of the overrides.
 */
package app.ui

import android.view.animation.Animation

class AnimationCallbacks(
    private val onAnimationRepeat: () -> Unit,
    private val onAnimationStart: () -> Unit,
    private val onAnimationEnd: () -> Unit

) : Animation.AnimationListener {


    override fun onAnimationEnd(animation: Animation?) = onAnimationEnd.invoke()

    override fun onAnimationRepeat(animation: Animation?) = onAnimationRepeat.invoke()

    override fun onAnimationStart(animation: Animation?) = onAnimationStart.invoke()

}
