package app.ui

import android.animation.Animator

/**
 * Every slot defaults to a shared no-op, so callers name only the events they need, as
 * createFloatAnimator does with onAnimationEnd.
 */
class AnimatorCallbacks(

    private val onAnimationRepeat: () -> Unit = DefaultRepeatAction,
    private val onAnimationStart: () -> Unit = DefaultStartAction,
    private val onAnimationEnd: () -> Unit = DefaultEndAction,
    private val onAnimationCancel: () -> Unit = DefaultCancelAction

) : Animator.AnimatorListener {

    /** A null repeat or start slot keeps its shared no-op. */
    constructor(onAnimationRepeat: (() -> Unit)?, onAnimationStart: (() -> Unit)?, onAnimationEnd: () -> Unit) : this(
        onAnimationRepeat ?: DefaultRepeatAction,
        onAnimationStart ?: DefaultStartAction,
        onAnimationEnd
    )

    /** Only the end slot, under the name the lesson rows pass it by. */
    constructor(onEnd: () -> Unit) : this(onAnimationEnd = onEnd)

    override fun onAnimationCancel(animation: Animator) = onAnimationCancel.invoke()

    override fun onAnimationEnd(animation: Animator) = onAnimationEnd.invoke()

    override fun onAnimationRepeat(animation: Animator) = onAnimationRepeat.invoke()

    override fun onAnimationStart(animation: Animator) = onAnimationStart.invoke()

}
