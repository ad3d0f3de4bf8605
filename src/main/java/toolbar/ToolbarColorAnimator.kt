/*
 * Animator listener that paints each animated Int color onto the toolbar binding's background
 * view, doing nothing while unbound.
 */
package toolbar

import android.animation.ValueAnimator
import org.dalririx.toolbar.ToolbarCustom

class ToolbarColorAnimator(private val toolbar: ToolbarCustom) : ValueAnimator.AnimatorUpdateListener
{
    override fun onAnimationUpdate(animation: ValueAnimator)
    {
        toolbar.binding?.backgroundView?.setBackgroundColor(animation.animatedValue as Int)
    }
}
