/*
 * Runs layout transitions and view animations, with callbacks built from plain lambdas. Layout
 * changes build a target `ConstraintSet`, begin a delayed transition on the layout, then apply the
 * set, so the framework animates from old to new bounds. View animations load an anim resource,
 * wrap repeat, start and end lambdas in `AnimationCallbacks` and start it. `createFloatAnimator`
 * instead returns an unstarted `ValueAnimator` that feeds each value to a callback. Unused slots
 * get shared do-nothing objects.
 */
package app.ui

import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.BaseInterpolator
import android.view.animation.LinearInterpolator
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.ui.actions2.ViewAction
import app.course.item.LambdaSupplier
import analytics.ValueProvider
import androidx.transition.AutoTransition
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

/**
 * `TransitionCallbacks` receives end first and start last, with fixed do-nothing resume, pause and
 * cancel actions; the default start also does nothing.
 */
internal fun applyTransitionResumePause(transition: Transition, onTransitionEnd: () -> Unit, onTransitionStart: () -> Unit = StartNoOpAction) {

    transition.addListener(TransitionCallbacks(onTransitionEnd, ResumeNoOpAction, PauseNoOpAction, CancelNoOpAction, onTransitionStart))
}

@JvmName("animateLayoutTransitionOnReceiver")
internal fun ConstraintLayout.animateLayoutTransition(layoutId: Int, duration: Long = 0L, interpolator: BaseInterpolator = LinearInterpolator(), onTransitionStart: () -> Unit = EndNoOpAction, onTransitionEnd: () -> Unit = EmptyAction) {

    val constraintSet = ConstraintSet().apply {

        val inflater = LayoutInflater.from(this@animateLayoutTransition.context)

        // The layout is inflated without a parent only so its constraints can be cloned; it is
        // never attached to the screen.
        val inflatedSet = inflater.inflate(layoutId, null) as ConstraintLayout

        clone(inflatedSet)
    }

    val transition: Transition = ChangeBounds().apply {

        // 0 keeps `ChangeBounds`' own default duration instead of setting zero.
        if (duration != 0L) {
            setDuration(duration)
        }

        setInterpolator(interpolator)
    }

    // Registered before `beginDelayedTransition` so the callbacks are in place when the transition
    // runs.
    applyTransitionResumePause(transition, onTransitionEnd, onTransitionStart)

    // Must come before `applyTo`: it records the current bounds, and the constraint changes
    // applied next are animated rather than jumping.
    TransitionManager.beginDelayedTransition(this, transition)

    constraintSet.applyTo(this)
}

/** The same, to the layout [end], under the parameter names the blog post screen passes. */
internal fun ConstraintLayout.animateLayoutTransition(end: Int, onAnimationStart: () -> Unit, onAnimationEnd: () -> Unit) =
    animateLayoutTransition(layoutId = end, onTransitionStart = onAnimationStart, onTransitionEnd = onAnimationEnd)

/**
 * The same, for callers whose start action may be absent and whose end action yields a value (the
 * merged lambda classes): the value is dropped.
 */
internal fun ConstraintLayout.animateLayoutTransition(layoutId: Int, duration: Long, interpolator: BaseInterpolator, onTransitionStart: (() -> Unit)?, onTransitionEnd: () -> Any?) =
    animateLayoutTransition(layoutId, duration, interpolator, onTransitionStart ?: EndNoOpAction) { onTransitionEnd() }

/** The same, to the layout [layoutId], with only the action run once the transition has ended. */
internal fun ConstraintLayout.animateLayoutTransition(layoutId: Int, endAction: () -> Unit) =
    animateLayoutTransition(layoutId = layoutId, onTransitionEnd = endAction)

/**
 * Default arguments are evaluated per call, so each default end action wraps this view.
 */
internal fun View.startFadeAnimation(onAnimationStart: () -> Unit = AnimStartNoOpAction, onAnimationEnd: () -> Unit = ViewAction(this, 13)) {

    val animation = AnimationUtils.loadAnimation(this.context, R.anim.fade).apply {

        // `AnimationCallbacks` takes repeat, start, end by position, so swapping arguments would
        // fire them on the wrong events.
        setAnimationListener(AnimationCallbacks(RepeatNoOpAction, onAnimationStart, onAnimationEnd))
    }

    startAnimation(animation)
}

internal fun View.startAnimationWithCallbacks(onAnimationRepeat: () -> Unit, onAnimationStart: () -> Unit, onAnimationEnd: () -> Unit) {

    // `loadAnimation` inflates a new `Animation` each call, so listeners never pile up across
    // calls.
    val animation = AnimationUtils.loadAnimation(this.context, R.anim.dim).apply {

        setAnimationListener(AnimationCallbacks(onAnimationRepeat, onAnimationStart, onAnimationEnd))
    }

    startAnimation(animation)
}

/**
 * The default end is a lambda, so its `LambdaSupplier` is built only once the animation ends.
 */
internal fun View.startAnimationWithDefaults(onAnimationStart: () -> Unit = AnimEndNoOpAction, onAnimationEnd: () -> Unit = { LambdaSupplier(this, 14)() }) {

    startAnimationWithCallbacks(AnimRepeatNoOpAction, onAnimationStart, onAnimationEnd)
}

/**
 * The same with the view passed first: a null [onAnimationStart] plays the default start, and
 * [onAnimationEnd] always runs; [flags] are the call site's and change nothing.
 */
internal fun startAnimationWithDefaults(view: View, onAnimationStart: (() -> Unit)?, onAnimationEnd: () -> Unit, @Suppress("UNUSED_PARAMETER") flags: Int) =
    view.startAnimationWithDefaults(onAnimationStart ?: AnimEndNoOpAction, onAnimationEnd)

internal fun View.startAnimationIfVisible(onAnimationEnd: () -> Unit = ValueProvider(this, 10)) {

    // `INVISIBLE` and `GONE` views get no animation, and `onAnimationEnd` is then never called.
    if (visibility == View.VISIBLE) {

        startAnimationWithCallbacks(AnimRepeatDefaultAction, AnimStartDefaultAction, onAnimationEnd)
    }
}

internal fun createFloatAnimator(from: Float, to: Float, duration: Long, interpolator: BaseInterpolator, callback: (Float) -> Unit): ValueAnimator {

    val onAnimationEnd = AnimEndDefaultAction

    // Naming `onAnimationEnd` selects the primary constructor, leaving repeat, start and cancel at
    // their shared do-nothing defaults.
    val callbacks = AnimatorCallbacks(onAnimationEnd = onAnimationEnd)

    // The animator is returned unstarted, so the caller must call `start()`; `ofFloat` keeps the
    // `Float` cast in `FloatUpdateListener` valid.
    return ValueAnimator.ofFloat(from, to).apply {

        addUpdateListener(FloatUpdateListener(callback))

        addListener(callbacks)

        // `this.` is needed because the parameters shadow the animator's properties of the same
        // names.
        this.duration = duration

        this.interpolator = interpolator
    }
}

internal fun CardView.animateCardScale(scaleX: Float, scaleY: Float) {

    // `ViewPropertyAnimator` starts by itself on the next frame; 150 is milliseconds.
    animate().scaleX(scaleX).scaleY(scaleY).setDuration(150).withEndAction {

        PauseNoOpAction.invoke()
    }
}

internal fun ConstraintLayout.applyConstraintTransition(constraintSet: ConstraintSet, onTransitionEnd: () -> Unit = CancelNoOpAction) {

    val transition: TransitionSet = AutoTransition()

    // On a `TransitionSet` the duration and interpolator go to each child, so `AutoTransition`'s
    // sequential fade-out, bounds change and fade-in take 250 ms each, 750 ms in all.
    transition.setDuration(250L)

    transition.setInterpolator(LinearInterpolator())

    // Passed inside the parentheses so it binds to onTransitionEnd, not the trailing onTransitionStart
    applyTransitionResumePause(transition, { onTransitionEnd() })

    TransitionManager.beginDelayedTransition(this, transition)

    constraintSet.applyTo(this)

}
