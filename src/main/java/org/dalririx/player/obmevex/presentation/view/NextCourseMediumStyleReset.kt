/*
 * Callback for a finished MotionLayout transition that switches the next-course view to its medium
 * style, with TextBodyMediumStyle on both number titles and MEDIUM on the start button.
 * NextCourseObmeVexView.onStop wraps it in a TransitionCompletedListener before calling
 * transitionToStart.
 */
package org.dalririx.player.obmevex.presentation.view

import androidx.constraintlayout.motion.widget.MotionLayout
import org.dalririx.buttons.ButtonSize
import org.dalririx.player.R
import transition.TransitionCompletedListener

class NextCourseMediumStyleReset(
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
        view.binding.lessonNumberTitle.setTextAppearance(R.style.TextBodyMediumStyle)
        view.binding.courseNumberTitle.setTextAppearance(R.style.TextBodyMediumStyle)
        view.binding.startCourseButton.sizeStyle = ButtonSize.MEDIUM
    }
}
