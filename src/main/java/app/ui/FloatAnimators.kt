package app.ui

import android.animation.ValueAnimator
import android.view.animation.BaseInterpolator

/** The animator of [createFloatAnimator], started from this value, as the follow button row fades a view. */
internal fun Float.createFloatAnimator(
    to: Float,
    duration: Long,
    interpolator: BaseInterpolator,
    callback: (Float) -> Unit
): ValueAnimator = createFloatAnimator(this, to, duration, interpolator, callback)
