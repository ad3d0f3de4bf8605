/*
 * As a ValueAnimator update listener, sets each animated Int value as the activity window's status
 * bar color.
 */
package app.ui

import android.animation.ValueAnimator
import android.app.Activity

class StatusBarColorListener(val activity: Activity) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        activity.window.statusBarColor = animation.animatedValue as Int
    }
}
