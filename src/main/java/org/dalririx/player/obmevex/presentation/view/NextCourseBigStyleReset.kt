/*
 * Callback for a finished MotionLayout transition that switches the next-course view to its large
 * style, with TextBodyLargeStyle on both number titles and BIG on the start button.
 * NextCourseObmeVexView.onStart wraps it in a TransitionCompletedListener before calling
 * transitionToEnd.
 */
package org.dalririx.player.obmevex.presentation.view

import androidx.constraintlayout.motion.widget.MotionLayout
import org.dalririx.buttons.ButtonSize
import org.dalririx.player.R
import transition.TransitionCompletedListener

class NextCourseBigStyleReset(
    private val outerView: NextCourseObmeVexView
) : (MotionLayout, Int, TransitionCompletedListener) -> Unit {
    override fun invoke(
        motionLayout: MotionLayout,
        currentId: Int,
        listener: TransitionCompletedListener
    ) {
        val view = outerView
        // Unregistering first makes this a one-shot reset, so later transitions on the root do not
        // reapply it.
        view.binding.root.removeTransitionListener(listener)
        view.binding.lessonNumberTitle.setTextAppearance(R.style.TextBodyLargeStyle)
        view.binding.courseNumberTitle.setTextAppearance(R.style.TextBodyLargeStyle)
        view.binding.startCourseButton.sizeStyle = ButtonSize.BIG
    }
}
