package app.payments.plus

import android.animation.ValueAnimator
import android.view.animation.BaseInterpolator

/**
 * app.ui.createFloatAnimator under the parameter names the bottom-sheet callbacks pass: an
 * unstarted animator from [from] to [to] that feeds each value to [onUpdateListener].
 */
internal fun createFloatAnimator(
    from: Float,
    to: Float,
    animationDuration: Long,
    interpolator: BaseInterpolator,
    onUpdateListener: (Float) -> Unit
): ValueAnimator = app.ui.createFloatAnimator(from, to, animationDuration, interpolator, onUpdateListener)
