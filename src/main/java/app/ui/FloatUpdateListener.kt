/*
 * Forwards each frame's animated value to the callback as `Float`; an int animator's value would
 * fail the cast.
 */
package app.ui

import android.animation.ValueAnimator

class FloatUpdateListener(private val callback: (Float) -> Unit) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {

        val animatedValue = valueAnimator.animatedValue as Float

        callback.invoke(animatedValue)
    }

}
