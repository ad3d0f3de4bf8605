/*
 * Custom view offering the next course, with setters for its titles, course number, lesson
 * duration and button label. Callers fill nextCourseNumber, nextCourseId and nextLessonNumber and
 * set onNextCourseClicked. The play button, thumbnail and start button all lead to one check that
 * fires the callback only when all three values are set. The PlayerLifecycle onStart and onStop
 * calls animate the MotionLayout root to its end or start state. When each transition completes, a
 * one-shot listener applies the large or medium text and button style. Both callbacks are cleared
 * on detach.
 */
package org.dalririx.player.obmevex.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.android.material.imageview.ShapeableImageView
import databinding.NextCourseBingeWatchingViewBinding
import org.dalririx.player.R
import app.player.view.PlayerLifecycle
import time.toMinutesSeconds
import transition.TransitionCompletedListener

class NextCourseObmeVexView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), PlayerLifecycle {

    /**
     * Inflated and attached to this FrameLayout at construction. Its root is the MotionLayout
     * animated in onStart and onStop, and the style reset classes reach the views through this
     * public field.
     */
    val binding = NextCourseBingeWatchingViewBinding.inflate(LayoutInflater.from(context), this, true)

    val videoThumbnail: ShapeableImageView
        get() = binding.videoThumbnail

    /**
     * This value, nextCourseId and nextLessonNumber must all be non-null for a click to reach
     * onNextCourseClicked. If any is null, clicks do nothing.
     */
    var nextCourseNumber: Int? = null

    var nextCourseId: Int? = null

    var nextLessonNumber: Int? = null

    /**
     * Receives the course number, course id and lesson number, in that order.
     */
    var onNextCourseClicked: ((Int, Int, Int) -> Unit)? = null
    var onCloseButtonClicked: (() -> Unit)? = null

    fun setCourseTitle(courseTitle: String) {
        binding.courseTitle.text = courseTitle
    }

    fun setCourseLessonTitle(courseLessonTitle: String) {
        binding.courseLessonTitle.text = courseLessonTitle
    }

    /**
     * The number is passed to the string resource as text, so 3 fills the placeholder with "3".
     */
    fun setCourseNumberTitle(courseNumber: Int) {
        binding.courseNumberTitle.text = context.getString(
            R.string.next_course_obmevex_course_number_title,
            courseNumber.toString()
        )
    }

    /**
     * Splits lessonDuration with toMinutesSeconds and passes the pair's first and second values as
     * the two format arguments.
     */
    fun setLessonDuration(lessonDuration: Int) {
        val duration = lessonDuration.toMinutesSeconds()
        binding.lessonDuration.text = context.getString(
            R.string.next_course_obmevex_lesson_duration,
            duration.first,
            duration.second
        )
        binding.lessonDuration.text
    }

    /**
     * Formats the number the same way as setCourseNumberTitle, but sends the text to the button
     * through setLabel.
     */
    fun setStartCourseButtonLabel(courseNumber: Int) {
        binding.startCourseButton.setLabel(
            context.getString(
                R.string.next_course_obmevex_lesson_start_course_button_label,
                courseNumber.toString()
            )
        )
    }

    /**
     * All three click targets route through notifyNextCourseClicked, so the null check applies to
     * each of them.
     */
    init {
        binding.closeButton.setOnClickListener {
            onCloseButtonClicked?.invoke()
        }

        binding.playButton.setOnClickListener {
            notifyNextCourseClicked()
        }

        binding.videoThumbnail.setOnClickListener {
            notifyNextCourseClicked()
        }

        binding.startCourseButton.setOnClickListener {
            notifyNextCourseClicked()
        }
    }

    private fun notifyNextCourseClicked() {
        // Copies the mutable properties into locals so Kotlin can smart-cast them to non-null for
        // the invoke.
        val nextCourseNumber = nextCourseNumber
        val nextCourseId = nextCourseId
        val nextLessonNumber = nextLessonNumber
        if (
            nextCourseNumber != null &&
            nextCourseId != null &&
            nextLessonNumber != null
        ) {
            onNextCourseClicked?.invoke(nextCourseNumber, nextCourseId, nextLessonNumber)
        }
    }

    override fun onStart() {
        // Posted so the work runs later from the view's message queue. The listener is added
        // before transitionToEnd so that completion of this transition applies the big style.
        binding.root.post {
            binding.root.addTransitionListener(TransitionCompletedListener(NextCourseBigStyleReset(this)))
            binding.root.transitionToEnd()
        }
    }

    override fun onStop() {
        binding.root.post {
            // Mirrors onStart. The medium-style listener is registered before transitionToStart
            // animates back.
            binding.root.addTransitionListener(TransitionCompletedListener(NextCourseMediumStyleReset(this)))
            binding.root.transitionToStart()
        }
    }

    override fun onDetachedFromWindow() {
        // Clearing the callbacks means the view no longer holds the caller's lambdas, and any
        // later click finds null and does nothing.
        onNextCourseClicked = null
        onCloseButtonClicked = null
        super.onDetachedFromWindow()
    }

    /**
     * Runs when the transition to the end state completes: both titles take large text and the button BIG, as
     * NextCourseBigStyleReset does for a listener added on start.
     */
    class OnTransitionCompleted(private val view: NextCourseObmeVexView) :
        (androidx.constraintlayout.motion.widget.MotionLayout?, Int, motion.transition.TransitionListener) -> Unit {
        /**
         * Unlike NextCourseBigStyleReset, this removes no listener, so it applies the styles again
         * on every call.
         */
        override fun invoke(
            motionLayout: androidx.constraintlayout.motion.widget.MotionLayout?,
            currentId: Int,
            listener: motion.transition.TransitionListener
        ) {
            view.binding.lessonNumberTitle.setTextAppearance(R.style.TextBodyLargeStyle)
            view.binding.courseNumberTitle.setTextAppearance(R.style.TextBodyLargeStyle)
            view.binding.startCourseButton.sizeStyle = org.dalririx.buttons.ButtonSize.BIG
        }
    }
}
