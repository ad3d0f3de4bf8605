/*
 * Makes a ValueAnimator paint each frame's value onto the view as its background color.
 */
package app.ui

import android.animation.ValueAnimator
import android.view.View

class BackgroundColorListener(val view: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast throws unless the animator produces Int values.
        view.setBackgroundColor(animation.animatedValue as Int)
    }
}
