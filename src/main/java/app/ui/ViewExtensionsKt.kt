/*
 * View helpers for animating the background color and setting visibility. Two click helpers either
 * drop rapid repeat clicks or split taps from other touches. Overloads that take a lambda with any
 * result wrap it in a Unit lambda and call the Unit form.
 */
package app.ui

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.annotation.ColorInt
import kotlin.jvm.internal.Ref

fun View.animateBackgroundTo(
    @ColorInt color: Int,
    onAnimationFinish: () -> Unit = AnimStartNoOpAction,
) {
    // The current background must be a ColorDrawable, or the cast throws. The color is
    // interpolated in ARGB space over 250 ms, and onAnimationFinish is called at the end.
    ValueAnimator().apply {
        setIntValues(
            (background as ColorDrawable).color,
            color,
        )
        setEvaluator(
            ArgbEvaluator(),
        )
        addUpdateListener(
            BackgroundColorListener(this@animateBackgroundTo),
        )
        addListener(
            AnimatorEndListener(
                onAnimationFinish,
            ),
        )
        setDuration(250L)
    }.start()
}

@JvmName("setDebouncedClickListenerOnReceiver")
fun View.setDebouncedClickListener(
    debounceInterval: Long = 500L,
    onClick: (View) -> Unit,
) {
    // Replaces any click listener already set on the view.
    setOnClickListener(DebouncedClickListener(debounceInterval, onClick))
}

/** As the Unit form, for the shared dispatcher callbacks, whose result is dropped. */
fun View.setDebouncedClickListener(
    debounceInterval: Long = 500L,
    onClick: (View) -> Any?,
) {
    // The explicit Unit type makes the call below resolve to the more specific Unit overload
    // instead of calling this one again.
    val action: (View) -> Unit = { onClick(it) }
    setDebouncedClickListener(debounceInterval, action)
}

/** As the Unit form, for the shared dispatcher callbacks, whose result is dropped. */
@JvmName("setClickDelegateOnReceiver")
fun View.setClickDelegate(
    delegatedView: View,
    onClick: () -> Any?,
) {
    // The Unit type makes the call below pick the Unit overload, so this one does not recurse.
    val action: () -> Unit = { onClick() }
    setClickDelegate(delegatedView, action)
}

fun View.setClickDelegate(
    delegatedView: View,
    onClick: () -> Unit,
) {
    // New holders on each call give each view its own down coordinates, shared only with its own
    // touch listener.
    val downX = Ref.FloatRef()
    val downY = Ref.FloatRef()
    // Replaces any touch listener already set on the view.
    setOnTouchListener(DelegatedTouchListener(downX, downY, delegatedView, onClick))
}

/**
 * GONE gives up the view's layout space, while INVISIBLE below keeps it.
 */
fun View.setGone() {
    this.visibility = View.GONE
}

fun View.setInvisible() {
    this.visibility = View.INVISIBLE
}

fun View.setVisible() {
    this.visibility = View.VISIBLE
}
